/*
 * Goes straight to HomeActivity without finishing the splash screen here, then calls g_2.a with
 * "splash_skip".
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.a.g_2;

class SplashSkipClickListener implements View.OnClickListener {
	final SplashActivity	activity;
	
	SplashSkipClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		HomeActivity.start(activity);
		g_2.a(activity, "splash_skip");
	}
}
