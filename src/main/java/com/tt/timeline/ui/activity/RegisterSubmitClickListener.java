/*
 * Calls register only when the activity's input check passes, then calls MobclickAgent.onEvent with the label
 * "click_register". Failed validation changes nothing.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterActivity	activity;
	
	RegisterSubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.register();
			
			MobclickAgent.onEvent(activity, "click_register");
		}
	}
}
