package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * Runs the positive action and then closes the dialog, for the actions that leave closing to the
 * builder.
 */
class PositiveClickListener implements View.OnClickListener {
    private final DialogBuilder builder;
    private final ActionDialog dialog;

    PositiveClickListener(DialogBuilder builder, ActionDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.params.positiveListener.onConfirm(dialog);
        dialog.dismiss();
    }
}
