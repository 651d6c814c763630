package com.tt.timeline.util;

import android.view.View;

import com.tt.timeline.ui.widget.ActionDialog;

/**
 * Same closing order as DismissThenClickListener: dismiss first, then run the non-null listener.
 */
class DismissThenClickListener2 implements View.OnClickListener {
    private final ActionDialog dialog;
    private final View.OnClickListener listener;

    DismissThenClickListener2(ActionDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.onClick(view);
    }
}
