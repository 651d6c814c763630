package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * Closes the dialog and does nothing else.
 * It is the cancel button of the text-share, file-share and market choosers, of the
 * custom-view dialog and of the delete, date and time dialogs, and the one button of the alert
 * and of the about dialog.
 */
class DismissAction implements ConfirmAction {
    @Override
    public void onConfirm(ActionDialog dialog) {
        dialog.dismiss();
    }
}
