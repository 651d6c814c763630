/*
 * Opens a time picker that starts from the activity's shared calendar; TimePickedListener then
 * writes the chosen hour and minute back into that same calendar.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.util.DialogUtils;

class TaskDetailTimeClickListener implements View.OnClickListener {
	final TaskDetailActivity	activity;
	
	TaskDetailTimeClickListener(TaskDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		TimePickedListener callback = new TimePickedListener(this);
		
		DialogUtils.showTimePickerDialog(activity, activity.calendar, callback);
	}
}
