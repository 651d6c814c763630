package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * Runs the negative action and then closes the dialog, for the actions that leave closing to the
 * builder.
 */
class NegativeClickListener implements View.OnClickListener {
    private final DialogBuilder builder;
    private final ActionDialog dialog;

    NegativeClickListener(DialogBuilder builder, ActionDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.params.negativeListener.onConfirm(dialog);
        dialog.dismiss();
    }
}
