/*
 * Handles the acknowledge button: it calls AlarmActivity.dismiss first, then calls g_2.a with the
 * label "alarm_know".
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.a.g_2;

class AlarmKnowClickListener implements View.OnClickListener {
	final AlarmActivity	activity;
	
	AlarmKnowClickListener(AlarmActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dismiss();
		
		g_2.a(activity, "alarm_know");
	}
}
