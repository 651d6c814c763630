/*
 * Submit click handler for feedback. After the input validates, it submits with the activity's
 * stored email. When that email is empty, it first asks for a value through a text input dialog.
 */
package com.tt.timeline.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.tt.timeline.util.DialogUtils;

class FeedBackSubmitListener implements View.OnClickListener {

    /**
     * Package-visible so that FeedBackInputListener can reach the activity after the dialog
     * returns.
     */
    final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            if (!TextUtils.isEmpty(activity.email)) {
                activity.submitFeedback(activity.email);
            } else {
                DialogUtils.showTextInputDialog(activity, new FeedBackInputListener(this));
            }
        }
    }

}
