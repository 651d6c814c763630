package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * Closes the dialog when the user cancels.
 */
class CancelDismissAction implements ConfirmAction {
    @Override
    public void onConfirm(ActionDialog dialog) {
        dialog.dismiss();
    }
}
