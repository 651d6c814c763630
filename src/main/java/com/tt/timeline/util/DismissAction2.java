package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * Closes the text-share chooser.
 */
class DismissAction2 implements ConfirmAction {
    @Override
    public void onConfirm(ActionDialog dialog) {
        dialog.dismiss();
    }
}
