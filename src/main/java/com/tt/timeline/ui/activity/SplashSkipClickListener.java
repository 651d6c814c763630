/*
 * Goes straight to HomeActivity without finishing the splash screen here, then calls MobclickAgent.onEvent with
 * "splash_skip".
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SplashSkipClickListener implements View.OnClickListener {
	final SplashActivity	activity;
	
	SplashSkipClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		HomeActivity.start(activity);
		MobclickAgent.onEvent(activity, "splash_skip");
	}
}
