/*
 * Submit click handler that asks the activity to reset the password only when its input validates;
 * otherwise the tap does nothing.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

class ForgotPwdSubmitListener implements View.OnClickListener {

    private final ForgotPwdActivity activity;

    ForgotPwdSubmitListener(ForgotPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.resetPassword();
        }
    }

}
