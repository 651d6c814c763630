/*
 * When a priority is picked in the spinner, the activity maps the position to a stored priority.
 * The color view's background is set to the icon resource IconHelper returns for that priority;
 * clearing the selection changes nothing.
 */
package com.tt.timeline.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tt.timeline.model.sort.IconHelper;

class TaskTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	final TaskDetailActivity	activity;
	
	TaskTypeSelectedListener(TaskDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		int priority = activity.toPriority(position);
		activity.colorView.setBackgroundResource(IconHelper.getIconRes(activity, priority));
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
