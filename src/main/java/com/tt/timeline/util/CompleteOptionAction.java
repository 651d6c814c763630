/*
 * A ConfirmAction that carries one CompleteOption to the selection listener when the dialog's
 * button is confirmed.
 */
package com.tt.timeline.util;

import com.tt.timeline.ui.adapter.CompleteOption;
import com.tt.timeline.ui.adapter.CompleteOptionAdapter;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;

/**
 * Closes the dialog, then reports the choice, which may finish the activity.
 */
class CompleteOptionAction implements ConfirmAction {
    private final CompleteOptionAdapter.OptionSelectionListener listener;
    private final CompleteOption option;

    CompleteOptionAction(CompleteOptionAdapter.OptionSelectionListener listener, CompleteOption option) {
        this.listener = listener;
        this.option = option;
    }

    @Override
    public void onConfirm(ActionDialog dialog) {
        // The dialog is dismissed before the listener runs, so it is already closed even when the
        // choice ends the activity.
        dialog.dismiss();
        listener.onOptionSelected(option);
    }
}
