package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.services.ExportTaskService;

/**
 * Starts the export in the background, then closes the export screen.
 */
class ExportCancelListener implements View.OnClickListener {

    private final ExportActivity activity;

    ExportCancelListener(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExportTaskService.start();
        activity.finish();
    }

}
