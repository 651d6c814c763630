package com.tt.timeline.util;

import android.view.View;

import com.tt.timeline.ui.widget.ActionDialog;

/**
 * Closes the dialog first, then runs the wrapped listener, which must not be null.
 */
class DismissThenClickListener3 implements View.OnClickListener {
    private final ActionDialog dialog;
    private final View.OnClickListener listener;

    DismissThenClickListener3(ActionDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.onClick(view);
    }
}
