/*
 * Calls login only when the activity's input check passes, then calls g_2.a with the label
 * "click_login". Invalid input does nothing here.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.umeng.a.g_2;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity	activity;
	
	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.login();
			
			g_2.a(activity, "click_login");
		}
	}
}
