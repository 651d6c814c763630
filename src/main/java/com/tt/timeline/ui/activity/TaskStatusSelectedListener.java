/*
 * Shows or hides the weekday row when a repeat choice is picked. Position 2 (weekly) calls
 * animateRepeatVisible with true, positions 0, 1, 3 and 4 call it with false, and any other
 * position or an empty selection leaves the row as it is.
 */
package com.tt.timeline.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class TaskStatusSelectedListener implements AdapterView.OnItemSelectedListener {
	final TaskDetailActivity	activity;
	
	TaskStatusSelectedListener(TaskDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// 根据设置类型调整界面
		switch (position) {
		case 0:
			activity.animateRepeatVisible(false);
			break;
		case 1:
			activity.animateRepeatVisible(false);
			break;
		// Position 2 (weekly) is the only choice that passes true.
		case 2:
			activity.animateRepeatVisible(true);
			break;
		case 3:
			activity.animateRepeatVisible(false);
			break;
		case 4:
			activity.animateRepeatVisible(false);
			break;
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
