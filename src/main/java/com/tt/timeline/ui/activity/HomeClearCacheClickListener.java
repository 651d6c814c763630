/*
 * Click handler that saves sort mode 3 to preferences. When the home screen's current fragment is
 * the task list, it reloads the tasks so the new mode takes effect right away.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.fragment.TaskListFragment;

class HomeClearCacheClickListener implements View.OnClickListener {

    private final HomeActivity activity;

    HomeClearCacheClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.setSortMode(activity, 3);
        if (activity.currentFragment instanceof TaskListFragment) {
            ((TaskListFragment) activity.currentFragment).loadTasks();
        }
    }

}
