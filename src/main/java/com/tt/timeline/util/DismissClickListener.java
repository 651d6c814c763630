package com.tt.timeline.util;

import android.view.View;

import com.tt.timeline.ui.widget.ActionDialog;

/**
 * Dismisses the dialog before forwarding the click, so the wrapped listener runs after the
 * dismissal.
 */
class DismissClickListener implements View.OnClickListener {
    private final ActionDialog dialog;
    private final View.OnClickListener clickListener;


    DismissClickListener(ActionDialog dialog, View.OnClickListener clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        clickListener.onClick(v);
    }
}
