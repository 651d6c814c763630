/*
 * Click handler on the alarm screen that opens the task editor for the schedule at the head of the
 * activity's alarm queue, stamped with the current time, then dismisses the alarm screen.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.util.DateUtils;

import java.util.Calendar;

class AlarmEditClickListener implements View.OnClickListener {

    private final AlarmActivity activity;

    AlarmEditClickListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no alarms queued the tap does nothing, so the editor is never opened without a
        // schedule.
        if (!activity.alarms.isEmpty()) {
            // Peek reads the head without removing it; dismiss handles the queue after.
            Schedule schedule = activity.alarms.peek();
            Calendar now = DateUtils.now();
            TaskDetailForEditActivity.start(activity, schedule, true, now);
            activity.dismiss();
        }
    }

}
