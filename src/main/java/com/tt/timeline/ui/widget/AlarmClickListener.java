package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * A tap on the alarm switch toggles it.
 */
class AlarmClickListener implements View.OnClickListener {
    private final AlarmView view;

    AlarmClickListener(AlarmView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.toggle();
    }
}
