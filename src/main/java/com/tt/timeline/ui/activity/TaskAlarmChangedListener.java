/*
 * When the alarm switch turns on and the tip flag in preferences is still set, shows a simple
 * alert and then clears the flag. Turning the alarm off never shows it.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.widget.AlarmCheckedListener;
import com.tt.timeline.ui.widget.AlarmView;
import com.tt.timeline.util.DialogUtils;

class TaskAlarmChangedListener implements AlarmCheckedListener {
	final TaskDetailActivity	activity;
	
	TaskAlarmChangedListener(TaskDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(AlarmView view, boolean checked) {
		if (checked && AppPreferences.isAlarmTipDue(activity)) {
			DialogUtils.showSimpleAlert(activity);
			// Clearing the flag right after the alert means it appears only on the first
			// qualifying check.
			AppPreferences.setAlarmTipDue(activity, false);
		}
	}
}
