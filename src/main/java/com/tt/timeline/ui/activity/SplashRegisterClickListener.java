/*
 * Opens RegisterActivity with a plain startActivity, so, unlike the login path with request code
 * 100, no result returns to the splash screen. It then calls g_2.a with "splash_register".
 */
package com.tt.timeline.ui.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.a.g_2;

class SplashRegisterClickListener implements View.OnClickListener {
	final SplashActivity	activity;
	
	SplashRegisterClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivity(intent);
		g_2.a(activity, "splash_register");
	}
}
