/*
 * Runs a schedule query for AlarmActivity. When the cursor has a row, it maps the first row to a
 * Schedule, pushes it onto the activity's alarms, refreshes the view and starts ringing.
 */
package com.tt.timeline.ui.activity;

import android.database.Cursor;

import com.tt.timeline.data.task.QueryTask;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.entry.CursorEntry;
import com.tt.timeline.model.mapper.ScheduleMapper;

class AlarmQueryCallback extends QueryTask {
	final AlarmActivity alarmActivity;
	
	AlarmQueryCallback(AlarmActivity alarmActivity, String tableName, String[] columns) {
		super(tableName, columns);
		this.alarmActivity = alarmActivity;
	}
	
	@Override
	public void onProgress(int progress) {}

	@Override
	public void onError(int kind) {}
	
	@Override
	protected void handleResult(CursorEntry cursorEntry) {
		Cursor cursor = cursorEntry.cursor;
		// Only the first row is read; an empty result only closes the cursor.
		if (cursor.moveToFirst()) {
			Schedule schedule = ScheduleMapper.readSchedule(cursor);
			// The cursor is closed right after its one row is mapped, before the activity is
			// updated.
			cursor.close();
			
			alarmActivity.alarms.push(schedule);
			alarmActivity.refreshView();
			alarmActivity.startRinging();
		} else {
			cursor.close();
		}
	}
}
