/*
 * Item listener for the file-share grid: it reads the tapped ItemInfo, starts the share intent
 * that ShareUtils builds for that target and the file, then closes the chooser. The adapter, the
 * Activity, the file and the dialog are fixed when the listener is created in
 * showFileChooserDialog.
 */
package com.tt.timeline.util;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.tt.timeline.model.item.ItemInfo;
import com.tt.timeline.ui.adapter.IconTextAdapter;
import com.tt.timeline.ui.widget.ActionDialog;

import java.io.File;

class FileShareItemClickListener implements AdapterView.OnItemClickListener {
    private final IconTextAdapter adapter;
    private final Activity activity;
    private final File file;
    private final ActionDialog dialog;

    FileShareItemClickListener(IconTextAdapter adapter, Activity activity, File file, ActionDialog dialog) {
        this.adapter = adapter;
        this.activity = activity;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid position indexes the same adapter that filled the grid, so it maps directly to
        // the target shown.
        ItemInfo item = adapter.getItemAt(position);
        activity.startActivity(
                ShareUtils.createFileShareIntent(item.subtitle, item.description, file)
        );
        // Runs only after startActivity returns, so if starting the intent throws, the chooser
        // stays open.
        dialog.dismiss();
    }
}
