/*
 * Click handler for the export screen's save action. Once the activity reports the export file
 * ready, it opens a file chooser dialog titled with the choose-path string and rooted at the
 * export helper's file.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.R;
import com.tt.timeline.service.ExportHelper;
import com.tt.timeline.util.DialogUtils;

import java.io.File;

class ExportSaveListener implements View.OnClickListener {

    private final ExportActivity activity;

    ExportSaveListener(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without an exported file the tap does nothing.
        if (activity.isExportFileReady()) {
            File root = ExportHelper.getExportFile();
            DialogUtils.showFileChooserDialog(activity, R.string.choose_export_path, root);
        }
    }

}
