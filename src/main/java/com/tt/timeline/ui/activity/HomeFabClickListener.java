/*
 * On click, stores sort mode 2 in preferences. If the home screen currently shows a
 * TaskListFragment, its tasks are reloaded so the new mode applies at once; other fragments get
 * only the saved setting.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.fragment.TaskListFragment;

class HomeFabClickListener implements View.OnClickListener {
	final HomeActivity	activity;
	
	HomeFabClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppPreferences.setSortMode(activity, 2);
		
		if (activity.currentFragment instanceof TaskListFragment) {
			((TaskListFragment) activity.currentFragment).loadTasks();
		}
	}
}
