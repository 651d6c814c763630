package com.tt.timeline.util;

import android.view.View;

import com.tt.timeline.ui.widget.ActionDialog;

/**
 * Same behavior as DismissClickListener: dismisses first, then forwards the click to the wrapped
 * listener.
 */
class DismissClickListenerCopy implements View.OnClickListener {
    private final ActionDialog dialog;
    private final View.OnClickListener clickListener;


    DismissClickListenerCopy(ActionDialog dialog, View.OnClickListener clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        clickListener.onClick(v);
    }
}
