/*
 * Opens the login screen with request code 100, so its result returns to SplashActivity, then
 * calls g_2.a with "splash_login".
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.a.g_2;

class SplashLoginClickListener implements View.OnClickListener {
	final SplashActivity	activity;
	
	SplashLoginClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LoginActivity.start(activity, 100);
		g_2.a(activity, "splash_login");
	}
}
