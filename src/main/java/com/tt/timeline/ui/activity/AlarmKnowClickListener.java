/*
 * Handles the acknowledge button: it calls AlarmActivity.dismiss first, then calls MobclickAgent.onEvent with the
 * label "alarm_know".
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class AlarmKnowClickListener implements View.OnClickListener {
	final AlarmActivity	activity;
	
	AlarmKnowClickListener(AlarmActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dismiss();
		
		MobclickAgent.onEvent(activity, "alarm_know");
	}
}
