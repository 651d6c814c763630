/*
 * Callback for the password reset request. A failure shows a fixed toast and keeps the screen
 * open. A success shows a toast naming the email the reset was sent to, then closes the screen.
 */
package com.tt.timeline.ui.activity;

import cn.bmob.v3.listener.ResetPasswordListener;

import com.tt.timeline.R;
import com.tt.timeline.util.ToastUtils;

class ForgotPwdResetListener implements ResetPasswordListener {

    private final ForgotPwdActivity activity;
    private final String email;

    ForgotPwdResetListener(ForgotPwdActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.showShort(activity, R.string.reset_pwd_fail);
    }

    @Override
    public void onSuccess() {
        // The string resource is used as a format pattern, with the email held by this listener as
        // its only argument.
        ToastUtils.showShort(activity, String.format(activity.getResources().getString(R.string.reset_pwd_email_send), email));
        activity.finish();
    }

}
