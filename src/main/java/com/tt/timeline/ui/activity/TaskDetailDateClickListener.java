/*
 * Opens a date picker that starts from the activity's shared calendar; DatePickedListener writes
 * the chosen year, month and day back into it and keeps the time of day already set.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.util.DialogUtils;

class TaskDetailDateClickListener implements View.OnClickListener {
	final TaskDetailActivity	activity;
	
	TaskDetailDateClickListener(TaskDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DatePickedListener callback = new DatePickedListener(this);
		
		DialogUtils.showDatePickerDialog(activity, activity.calendar, callback);
	}
}
