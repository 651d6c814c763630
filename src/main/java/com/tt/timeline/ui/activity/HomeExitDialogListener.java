package com.tt.timeline.ui.activity;

import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.services.BackupService;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * Confirm action for the exit dialog: closes the dialog, backs up in the background when the
 * signed-in user keeps automatic backup on, then closes home.
 */
class HomeExitDialogListener implements ConfirmAction {

    private final HomeActivity activity;

    HomeExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ActionDialog dialog) {
        dialog.dismiss();
        if (UserService.isLoggedIn(activity) && AppPreferences.isBackupEnabled(activity)) {
            BackupService.start(true);
        }
        activity.finish();
    }

}
