/*
 * Insert task for a new task row. Afterwards it logs the task content and formatted deadline,
 * resets alarms, posts a widget update and finishes the add screen. The returned row id is not
 * checked, and progress reports are ignored.
 */
package com.tt.timeline.ui.activity;

import com.tt.logging.Logger;
import com.tt.timeline.data.task.InsertTask;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.entry.LongEntry;
import com.tt.timeline.util.DateUtils2;

class TaskAddCallback extends InsertTask {
	final TaskDetailForAddActivity	activity;
	
	TaskAddCallback(TaskDetailForAddActivity activity, String tableName,
			String nullColumnHack, Object detail) {
		super(tableName, nullColumnHack, detail);
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress) {

	}

	/**
	 * A failed insert leaves the add screen open with the user's input.
	 */
	@Override
	public void onError(int kind) {
	}
	
	@Override
	protected void handleResult(LongEntry result) {
		Logger.logClassVerbose(TaskDetailForAddActivity.class, "添加任务：" + activity.timeBean.getContent() 
				+ " 任务时间：" + DateUtils2.formatMillis(activity.timeBean.getDeadline()));
		
		// Alarms and widgets are refreshed after the insert and before the screen finishes.
		EventPoster.resetAlarms();
		EventPoster.postWidgetUpdate(activity);
		activity.finish();
	}
}
