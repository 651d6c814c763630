/*
 * Passes the new completion state to EventActions.setEventEnd with the task's timeBean and
 * contextCal. When contextCal is null, the change is not recorded here.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.photo.EventActions;
import com.tt.timeline.ui.widget.CheckChangedListener;
import com.tt.timeline.ui.widget.CompleteCheckBox;

class TaskCompleteChangedListener implements CheckChangedListener {
	final TaskDetailActivity	activity;
	
	TaskCompleteChangedListener(TaskDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckChanged(CompleteCheckBox view, boolean status) {
		if (activity.contextCal != null) {
			EventActions.setEventEnd(activity.timeBean, activity.contextCal, status);
		}
	}
}
