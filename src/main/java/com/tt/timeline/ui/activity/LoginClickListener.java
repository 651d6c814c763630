/*
 * Calls login only when the activity's input check passes, then calls MobclickAgent.onEvent with the label
 * "click_login". Invalid input does nothing here.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity	activity;
	
	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.login();
			
			MobclickAgent.onEvent(activity, "click_login");
		}
	}
}
