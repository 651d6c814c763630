/*
 * Confirm action for the calendar import dialog. It starts the import service and then dismisses
 * the dialog, so the import is under way before the dialog closes.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.services.CalendarImportService;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

class SettingsImportDialogListener implements ConfirmAction {

    private final TimeLineSettingsActivity activity;

    SettingsImportDialogListener(TimeLineSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ActionDialog dialog) {
        CalendarImportService.start();
        dialog.dismiss();
    }

}
