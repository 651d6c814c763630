/*
 * Save callback for submitted feedback. Both outcomes hide the progress bar and re-enable the
 * submit button. A failure shows a toast and leaves the screen open to retry; a success shows a
 * toast and closes the screen.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import cn.bmob.v3.listener.SaveListener;

import com.tt.timeline.R;
import com.tt.timeline.util.ToastUtils;

class FeedBackSaveListener extends SaveListener {

    private final FeedBackActivity activity;

    FeedBackSaveListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.showShort(activity, R.string.submit_fail);
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showShort(activity, R.string.submit_success);
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
        activity.finish();
    }

}
