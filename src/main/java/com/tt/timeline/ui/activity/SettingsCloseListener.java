/*
 * Close button handler for the settings screen; it only finishes the activity and saves nothing
 * itself.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {

    private final TimeLineSettingsActivity activity;

    SettingsCloseListener(TimeLineSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
