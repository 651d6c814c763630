/*
 * Click handler that saves sort mode 1 to preferences. If the task list fragment is showing on the
 * home screen, its tasks are reloaded at once to apply the mode.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.fragment.TaskListFragment;

class HomeClearClickListener implements View.OnClickListener {

    private final HomeActivity activity;

    HomeClearClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.setSortMode(activity, 1);
        if (activity.currentFragment instanceof TaskListFragment) {
            ((TaskListFragment) activity.currentFragment).loadTasks();
        }
    }

}
