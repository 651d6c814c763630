/*
 * Ends the restore step after login. Whatever the result, it posts a widget update, resets alarms
 * and dismisses the progress dialog, then shows a toast and calls onLoginFinished.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.R;
import com.tt.timeline.backup.callback.ResultListener;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.util.DialogUtils;
import com.tt.timeline.util.ToastUtils;

class LoginCallback implements ResultListener {
	final LoginActivity	activity;
	private final ActionDialog progressDialog;
	
	LoginCallback(LoginActivity activity, ActionDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onResult(String email, boolean success) {
		EventPoster.postWidgetUpdate(activity);
		EventPoster.resetAlarms();
		DialogUtils.dismissSafely(progressDialog);
		
		// Success uses a short toast and failure a long one; the email is never shown.
		if (success) {
			ToastUtils.showShort(activity, R.string.toast_restore_success);
		} else {
			ToastUtils.showLong(activity, R.string.toast_restore_failure);
		}
		
		// 登录流程结束时
		activity.onLoginFinished();
	}
}
