/*
 * Opens the login screen with request code 100, so its result returns to SplashActivity, then
 * calls MobclickAgent.onEvent with "splash_login".
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SplashLoginClickListener implements View.OnClickListener {
	final SplashActivity	activity;
	
	SplashLoginClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LoginActivity.startForResult(activity, 100);
		MobclickAgent.onEvent(activity, "splash_login");
	}
}
