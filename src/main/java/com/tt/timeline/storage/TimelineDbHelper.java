/*
 * Defines the schema of the "timeline" database at version 3. onCreate builds all six tables.
 * onUpgrade runs, in order, each step whose version the old database is at or below. TimelineDao
 * queries with these column arrays, which mirror the create statements. Each create statement uses
 * "if not exists", so running it again leaves an existing table alone.
 */
package com.tt.timeline.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TimelineDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored old version on the
	 * next open. Each new table must be added both to onCreate and to an upgrade step.
	 */
	private static final int VERSION = 3;

	private static final String DB_NAME = "timeline";

	private static final String CREATE_TIME_TABLE = "create table if not exists time (_id INTEGER PRIMARY KEY AUTOINCREMENT ,created text, sync_state integer, start text, end text, deadline text, state integer, priority integer, title text, content text, alarm text, is_delete integer, rrule text, label_ids text);";

	private static final String CREATE_DELETE_TABLE = "create table if not exists task_delete (del_id integer);";

	private static final String CREATE_ALARM_TABLE = "create table if not exists next_alarm (next_id integer, next_alarm_time text);";

	private static final String CREATE_LABEL_TABLE = "create table if not exists content_label (_id INTEGER PRIMARY KEY AUTOINCREMENT ,label_txt text);";

	private static final String CREATE_SEARCH_HISTORY_TABLE = "create table if not exists search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT ,content text , time text);";
	private static final String CREATE_CITY_CODE_TABLE = "create table if not exists city_code (_id INTEGER PRIMARY KEY AUTOINCREMENT ,waeid integer , city_name text , city_no text , city_id text );";

	public final static String[] TIME_COLUMNS = {
        "_id", "created",
        "sync_state", "start", "end",
        "deadline", "state",
        "priority", "title",
        "content", "alarm",
        "is_delete", "rrule", "label_ids"
        };		
	
	public final static String[] NEXT_ALARM_COLUMNS = {
        "next_id",
        "next_alarm_time"
        };
	

	public final static String[] CONTENT_LABEL_COLUMNS = {
        "_id", "label_txt"
        };
	
	public final static String[] TASK_DELETE_COLUMNS = {
        "del_id"
        };
	public final static String[] SEARCH_HISTORY_COLUMNS = {
        "_id", "content", "time"
        };
	public final static String[] CITY_CODE_COLUMNS = {
        "_id", "waeid", "city_name", "city_no", "city_id"
        };

	

	public TimelineDbHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TIME_TABLE);
		db.execSQL(CREATE_DELETE_TABLE);
		db.execSQL(CREATE_ALARM_TABLE);
		db.execSQL(CREATE_LABEL_TABLE);
		db.execSQL(CREATE_SEARCH_HISTORY_TABLE);
		db.execSQL(CREATE_CITY_CODE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The steps are cumulative: a version 1 database runs upgrades4v1 and then upgrades4v2,
		// while a version 2 database runs only upgrades4v2.
		if (oldVersion <= 1) {
			upgrades4v1(db);
		}
		if (oldVersion <= 2) {
			upgrades4v2(db);
		}
	}
	

	
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Downgrades reuse onUpgrade. With oldVersion above 2 neither step runs, so the schema
		// stays as it is instead of SQLiteOpenHelper's default downgrade exception.
		onUpgrade(db, oldVersion, newVersion);
	}

	
	private void upgrades4v1(SQLiteDatabase db) {
		// ALTER TABLE ADD COLUMN has no "if not exists" form, so this step is reached only when
		// oldVersion is 1 or lower.
		db.execSQL("ALTER TABLE time ADD COLUMN rrule text");
		db.execSQL("ALTER TABLE time ADD COLUMN label_ids text");
		db.execSQL(CREATE_ALARM_TABLE);
		db.execSQL(CREATE_LABEL_TABLE);
	}

	private void upgrades4v2(SQLiteDatabase db) {
		db.execSQL(CREATE_SEARCH_HISTORY_TABLE);
		db.execSQL(CREATE_CITY_CODE_TABLE);
	}

}
