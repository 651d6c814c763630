/*
 * Handles the result of the login save call. Both paths first hide the progress view and re-enable
 * the login button. Success then stores the username and calls onLoginSuccess; failure shows a
 * short toast and ignores the code and message.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import cn.bmob.v3.listener.SaveListener;

import com.tt.timeline.R;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.util.ToastUtils;

class LoginSaveListener extends SaveListener {
	final LoginActivity	activity;
	/**
	 * Captured when the listener is built, so onSuccess stores the submitted name without
	 * rereading the input field.
	 */
	private final String	username;
	
	LoginSaveListener(LoginActivity activity, String username) {
		this.activity = activity;
		this.username = username;
	}
	
	@Override
	public void onSuccess() {
		activity.progressView.setVisibility(View.GONE);
		activity.loginButton.setEnabled(true);
		
		AppPreferences.setUserName(activity, username);
		activity.onLoginSuccess();
	}
	
	@Override
	public void onFailure(int code, String msg) {
		activity.progressView.setVisibility(View.GONE);
		activity.loginButton.setEnabled(true);
		
		ToastUtils.showShort(activity, R.string.toast_login_failure);
	}
}
