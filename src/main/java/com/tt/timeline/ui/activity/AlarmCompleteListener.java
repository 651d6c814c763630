/*
 * Click handler on the alarm screen that calls AlarmActivity.markComplete with the activity and
 * true, then logs an "alarm_complete" analytics event.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

class AlarmCompleteListener implements View.OnClickListener {

    private final AlarmActivity activity;

    AlarmCompleteListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlarmActivity.markComplete(activity, true);
        com.umeng.analytics.MobclickAgent.onEvent(activity, "alarm_complete");
    }

}
