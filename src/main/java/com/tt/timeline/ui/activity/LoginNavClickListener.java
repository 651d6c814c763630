/*
 * Opens the login screen from the register screen with request code 102, so a result can come back
 * to RegisterActivity.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

class LoginNavClickListener implements View.OnClickListener {
	final RegisterActivity	activity;
	
	LoginNavClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LoginActivity.startForResult(activity, 102);
	}
}
