/*
 * Opens ForgotPwdActivity from the login screen with an explicit intent. Login is not finished, so
 * it stays below in the back stack.
 */
package com.tt.timeline.ui.activity;

import android.content.Intent;
import android.view.View;

class ForgotPwdClickListener implements View.OnClickListener {
	final LoginActivity	activity;
	
	ForgotPwdClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ForgotPwdActivity.class);
		activity.startActivity(intent);
	}
}
