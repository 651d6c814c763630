package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * Closes the dialog and does nothing else.
 */
class DismissAction implements ConfirmAction {
    @Override
    public void onConfirm(ActionDialog dialog) {
        dialog.dismiss();
    }
}
