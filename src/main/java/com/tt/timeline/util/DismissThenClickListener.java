package com.tt.timeline.util;

import android.view.View;

import com.tt.timeline.ui.widget.ActionDialog;

/**
 * Closes the dialog before running the wrapped listener, so that listener may open another dialog;
 * a null listener throws.
 * It wraps both buttons of the two-button prompt and all three entries of the sort-order dialog.
 */
class DismissThenClickListener implements View.OnClickListener {
    private final ActionDialog dialog;
    private final View.OnClickListener listener;

    DismissThenClickListener(ActionDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.onClick(view);
    }
}
