/*
 * Adjusts the completion check when a status is picked. Position 2 calls refreshCompleteCheck with
 * true, positions 0, 1, 3 and 4 call it with false, and any other position or an empty selection
 * leaves the check as it is.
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
			activity.refreshCompleteCheck(false);
			break;
		case 1:
			activity.refreshCompleteCheck(false);
			break;
		// Position 2 is the only status that passes true.
		case 2:
			activity.refreshCompleteCheck(true);
			break;
		case 3:
			activity.refreshCompleteCheck(false);
			break;
		case 4:
			activity.refreshCompleteCheck(false);
			break;
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
