/*
 * Singleton data access over the timeline SQLite database opened by TimelineDbHelper. Every
 * insert, update and delete runs inside a synchronized block on a lock object chosen per table, so
 * writes to one table are serialized, while queries take no lock. The generic helpers
 * queryOrdered, insertRow, updateTable and deleteRows sit under table-specific wrappers for time,
 * next_alarm, content_label, search_history and city_code. Each getInstance call refreshes the
 * database field through openDatabase.
 */
package com.tt.timeline.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.tt.timeline.TimeLineApp;
import com.tt.timeline.model.entity.City;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;

import java.util.List;

public class TimelineDao {
	private static volatile TimelineDao instance;
	/**
	 * One lock object per table, public so that other code can synchronize on the same object the
	 * DAO uses for its writes.
	 */
	public static final Object timeLock = new Object();
	public static final Object nextAlarmLock = new Object();
	public static final Object contentLabelLock = new Object();
	public static final Object searchHistoryLock = new Object();
	public static final Object cityCodeLock = new Object();
	private TimelineDbHelper dbHelper;
	private SQLiteDatabase database;
	private Context context;
	private boolean ready = true;

	/**
	 * All events go into one transaction. If an insert throws, the exception is swallowed and
	 * setTransactionSuccessful is skipped, so endTransaction rolls back every row.
	 * SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so such a row
	 * does not abort the batch.
	 */
	public void insertEvents(List<Schedule> todos) {
		database.beginTransaction();
		try {
			for (Schedule todo : todos) {
				insertEvent(todo);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			database.endTransaction();
		}
	}

	private TimelineDao(Context context) {
		this.context = context;
	}

	/**
	 * Built lazily from the application instance, not from a caller's Context. openDatabase runs
	 * on every call, and once the database is open, getWritableDatabase returns the one
	 * SQLiteOpenHelper already holds.
	 */
	public synchronized static TimelineDao getInstance() {
		if (instance == null) {
			instance = new TimelineDao(TimeLineApp.getInstance());
		}
		instance.openDatabase();
		return instance;
	}

	public Cursor querySorted(String table, String[] columns, String orderBy) {
		return queryFiltered(table, columns, null, orderBy);
	}

	public Cursor queryFiltered(String table, String[] columns, String where,
			String orderBy) {
		return queryOrdered(table, columns, where, orderBy);
	}

	public Cursor queryOrdered(String table, String[] columns, String where,
			String orderBy) {
		// The where clause is passed with no selection args, so callers must write any values into
		// the clause themselves.
		return database.query(table, columns, where, null, null, null, orderBy);
	}

	private void openDatabase() {
		if (dbHelper == null) {
			dbHelper = new TimelineDbHelper(context);
		}
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * A null where clause updates every row in the table.
	 */
	public int updateTable(String table, ContentValues values, Object lock) {
		return updateTable(table, values, null, lock);
	}

	public int updateTable(String table, ContentValues values, String where,
			Object lock) {
		synchronized (lock) {
			return database.update(table, values, where, null);
		}
	}

	/**
	 * Marks the task done at end (0: not done), in its row and on the Schedule itself.
	 */
	public int updateCompletingTime(long end, Schedule schedule) {
		ContentValues values = new ContentValues();
		values.put("end", end);
		schedule.setEnd(end);
		// Takes timeLock like insertTimeRow and binds the row id as a selection argument. The
		// Schedule already holds the new end before the update runs, even if no row matches.
		synchronized (timeLock) {
			return database.update("time", values, "_id = ?",
					new String[] { String.valueOf(schedule.getRowId()) });
		}
	}

	/**
	 * The where clause "1" deletes every row, and delete then returns the number of rows removed.
	 */
	public int clearTable(String table, Object lock) {
		return deleteRows(table, "1", lock);
	}

	public int deleteRows(String table, String where, Object lock) {
		synchronized (lock) {
			return database.delete(table, where, null);
		}
	}

	public long insertNextAlarm(int id, long alarm) {
		ContentValues values = new ContentValues();
		values.put("next_id", id);
		values.put("next_alarm_time", alarm);
		return insertNextAlarmRow(values);
	}

	public long insertEvent(Schedule todo) {
		return insertTimeRow(ScheduleMapper.toContentValues(todo));
	}

	public long insertContentLabel(String label) {
		ContentValues values = new ContentValues();
		values.put("label_txt", label);
		return insertContentLabelRow(values);
	}

	public long insertSearchHistory(String content, long time) {
		ContentValues values = new ContentValues();
		values.put("content", content);
		values.put("time", time);
		return insertSearchHistoryRow(values);
	}

	public Cursor queryWhere(String table, String[] columns, String where) {
		return queryOrdered(table, columns, where, null);
	}

	public long insertRow(String table, String nullColumnHack,
			ContentValues values, Object lock) {
		synchronized (lock) {
			return database.insert(table, nullColumnHack, values);
		}
	}

	public long insertTimeRow(ContentValues values) {
		// "created" is given as the null column hack, so an empty ContentValues still inserts a
		// row.
		return insertRow("time", "created", values, timeLock);
	}

	public long insertNextAlarmRow(ContentValues values) {
		return insertRow("next_alarm", null, values, nextAlarmLock);
	}

	private long insertContentLabelRow(ContentValues values) {
		return insertRow("content_label", null, values, contentLabelLock);
	}

	public boolean isReady() {
		return ready;
	}

	public Cursor queryColumns(String table, String[] columns) {
		return queryWhere(table, columns, null);
	}

	public int clearEvents() {
		return clearTable("time", timeLock);
	}

	public Cursor queryEvents() {
		return queryWhere("time", TimelineDbHelper.TIME_COLUMNS, null);
	}

	public int clearNextAlarm() {
		return clearTable("next_alarm", nextAlarmLock);
	}

	public Cursor queryNextAlarm() {
		return queryColumns("next_alarm",
				TimelineDbHelper.NEXT_ALARM_COLUMNS);
	}

	public int deleteContentLabel(long id) {
		// The id is a long, so concatenating it into the clause adds only digits and an optional
		// minus sign.
		return deleteRows("content_label", "_id = " + id, contentLabelLock);
	}


	public Cursor queryContentLabels() {
		return queryColumns("content_label",
				TimelineDbHelper.CONTENT_LABEL_COLUMNS);
	}

	public int clearContentLabels() {
		return clearTable("content_label", contentLabelLock);
	}

	public int clearSearchHistory() {
		return clearTable("search_history", searchHistoryLock);
	}

	public Cursor querySearchHistory() {
		return querySorted("search_history", TimelineDbHelper.SEARCH_HISTORY_COLUMNS, "time desc");
	}

	public int deleteSearchHistory(String content) {
		// sqlEscapeString quotes the text. String.valueOf first turns a null into the literal
		// "null".
		return deleteRows("search_history", "content = " + DatabaseUtils.sqlEscapeString(String.valueOf(content)), searchHistoryLock);
	}
	private long insertSearchHistoryRow(ContentValues values) {
		return insertRow("search_history", null, values, searchHistoryLock);
	}
	
	/**
	 * Uses the same single-transaction pattern as insertEvents and stores each City's weaId,
	 * cityName, cityNo and cityId as one city_code row.
	 */
	public void insertRecords(List<City> cities) {
		database.beginTransaction();
		try {
			for (City city : cities) {
				insertCityCode(city.weaId,city.cityName,city.cityNo,city.cityId);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			database.endTransaction();
		}
	}
	private long insertCityCode(int waeid, String city_name,String city_no,String city_id) {
		ContentValues values = new ContentValues();
		values.put("waeid", waeid);
		values.put("city_name", city_name);
		values.put("city_no", city_no);
		values.put("city_id", city_id);
		return insertRow("city_code", null, values, cityCodeLock);
	}

	public int clearCityCodes() {
		return clearTable("city_code", cityCodeLock);
	}

	public Cursor queryCityCodes() {
		return queryColumns("city_code",
				TimelineDbHelper.CITY_CODE_COLUMNS);
	}
	
}
