/*
 * Click handler that starts login for a result with request code 103, which the home activity's
 * result handling receives, then logs a "click_float" analytics event.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

class HomeLoginClickListener implements View.OnClickListener {

    private final HomeActivity activity;

    HomeLoginClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.startForResult(activity, 103);
        com.umeng.analytics.MobclickAgent.onEvent(activity, "click_float");
    }

}
