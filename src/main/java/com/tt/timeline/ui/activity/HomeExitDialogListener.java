package com.tt.timeline.ui.activity;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * Confirm action for the exit dialog: closes the dialog, then home.
 */
class HomeExitDialogListener implements ConfirmAction {

    private final HomeActivity activity;

    HomeExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ActionDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }

}
