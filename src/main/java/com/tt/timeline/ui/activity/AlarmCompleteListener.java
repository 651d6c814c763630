package com.tt.timeline.ui.activity;

import android.view.View;

/**
 * Marks the current alarm complete from the alarm screen.
 */
class AlarmCompleteListener implements View.OnClickListener {

    private final AlarmActivity activity;

    AlarmCompleteListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlarmActivity.markComplete(activity, true);
        com.umeng.a.g_2.a(activity, "alarm_complete");
    }

}
