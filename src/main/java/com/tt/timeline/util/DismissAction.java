package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * Closes the dialog and does nothing else.
 * DialogUtils gives it to every Cancel button, the choosers' included, and to the one button of
 * its plain notices, such as the alert and the about dialog.
 */
class DismissAction implements ConfirmAction {
    @Override
    public void onConfirm(ActionDialog dialog) {
        dialog.dismiss();
    }
}
