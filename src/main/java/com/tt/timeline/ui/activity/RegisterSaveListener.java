/*
 * Handles the result of the register save call. Both paths hide the progress view and re-enable
 * the register button. Success then stores the username, shows a toast and opens HomeActivity;
 * failure shows a short failure toast.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import cn.bmob.v3.listener.SaveListener;

import com.tt.timeline.R;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.util.ToastUtils;

class RegisterSaveListener extends SaveListener {
	final RegisterActivity	activity;
	private final String username;
	
	RegisterSaveListener(RegisterActivity activity) {
		this.activity = activity;
		this.username = String.valueOf(activity.usernameEdit.getText());
	}
	
	@Override
	public void onSuccess() {
		activity.progressView.setVisibility(View.GONE);
		activity.registerButton.setEnabled(true);
		
		// The username was captured when the request was sent.
		AppPreferences.setUserName(activity, username);
		
		ToastUtils.showShort(activity, R.string.toast_register_success);
		
		// HomeActivity is started without finishing the register screen.
		HomeActivity.start(activity);
	}
	
	@Override
	public void onFailure(int code, String msg) {
		activity.progressView.setVisibility(View.GONE);
		activity.registerButton.setEnabled(true);
		
		ToastUtils.showShort(activity, R.string.toast_register_failure);
	}
}
