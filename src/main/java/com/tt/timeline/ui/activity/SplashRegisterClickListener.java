/*
 * Opens RegisterActivity with a plain startActivity, so, unlike the login path with request code
 * 100, no result returns to the splash screen. It then calls MobclickAgent.onEvent with "splash_register".
 */
package com.tt.timeline.ui.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SplashRegisterClickListener implements View.OnClickListener {
	final SplashActivity	activity;
	
	SplashRegisterClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivity(intent);
		MobclickAgent.onEvent(activity, "splash_register");
	}
}
