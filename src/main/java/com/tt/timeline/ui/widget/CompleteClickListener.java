package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * A tap on the complete button toggles it.
 */
class CompleteClickListener implements View.OnClickListener {
    private final CompleteCheckBox view;

    CompleteClickListener(CompleteCheckBox view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.toggle();
    }
}
