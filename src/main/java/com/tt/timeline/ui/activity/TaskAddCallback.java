/*
 * Insert task for a new task row. Afterwards it gives the task its new row id, posts its
 * notification (which logs it, resets alarms and posts a widget update), returns an INSERT result
 * and finishes the add screen. Progress reports are ignored.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;

import com.tt.timeline.AppConstant;
import com.tt.timeline.data.task.InsertTask;
import com.tt.timeline.model.entry.LongEntry;
import com.tt.timeline.util.ScheduleNotifier;

class TaskAddCallback extends InsertTask {
	final TaskDetailForAddActivity	activity;
	
	TaskAddCallback(TaskDetailForAddActivity activity, String tableName,
			String nullColumnHack, Object lock) {
		super(tableName, nullColumnHack, lock);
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
		activity.timeBean.setRowId((int) result.rowId);
		// The notifier gets the new row's Uri from the insert.
		Uri itemUri = ContentUris.withAppendedId(Uri.parse("content://" + activity.getPackageName() + "/time"),
				result.rowId);
		ScheduleNotifier.notifyTaskAdded(activity, activity.timeBean, itemUri);
		final Intent intent = new Intent();
		intent.putExtra(AppConstant.RefreshKey.REFRESH_TYPE, AppConstant.RefreshType.INSERT);
		intent.putExtra(AppConstant.RefreshKey.REFRESH_ITEM_ID, activity.timeBean.getRowId());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
