package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.services.ExportTaskService;

/**
 * Cancels any running export, then closes the export screen.
 */
class ExportCancelListener implements View.OnClickListener {

    private final ExportActivity activity;

    ExportCancelListener(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExportTaskService.cancel();
        activity.finish();
    }

}
