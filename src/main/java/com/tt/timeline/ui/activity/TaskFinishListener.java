/*
 * Save callback that closes the task detail screen whether the save succeeded or failed.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.photo.SaveCallback;

class TaskFinishListener implements SaveCallback {
	final TaskDetailActivity	activity;
	
	TaskFinishListener(TaskDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(boolean success) {
		activity.finish();
	}
}
