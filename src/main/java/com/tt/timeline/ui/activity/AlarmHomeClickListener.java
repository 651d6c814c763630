/*
 * Click handler on the alarm screen that starts the home activity and then calls dismiss on the
 * alarm activity.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

class AlarmHomeClickListener implements View.OnClickListener {

    private final AlarmActivity activity;

    AlarmHomeClickListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HomeActivity.start(activity);
        activity.dismiss();
    }

}
