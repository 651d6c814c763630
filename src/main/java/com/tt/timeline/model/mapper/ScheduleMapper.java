/*
 * Converts Schedule between database cursors, ContentValues and JSON arrays, using the same key
 * names, such as "created", "sync_state" and "deadline", in all three. Cursor reading goes row by
 * row through readSchedule and closes the cursor. JSON reading goes through readScheduleJson, and
 * scheduleToJson is its reverse. createNow and fromCalendar build a new, unsaved schedule from a
 * point in time.
 */
package com.tt.timeline.model.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.tt.timeline.util.DateUtils;
import com.tt.timeline.model.entity.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schedule实体与Cursor、ContentValues及Json之间的转换Mapper
 */
public class ScheduleMapper {
    /**
     * 转换实体为ContentValues
     */
    public static ContentValues toContentValues(Schedule schedule) {
        // rowId is not among these values, while every other field is. The "priority" column is
        // filled from getStatus, which returns the priority field.
        ContentValues values = new ContentValues();
        values.put("created", schedule.getCreated());
        values.put("sync_state", schedule.getSyncState());
        values.put("start", schedule.getStart());
        values.put("end", schedule.getEnd());
        values.put("deadline", schedule.getDeadline());
        values.put("state", schedule.getState());
        values.put("priority", schedule.getStatus());
        values.put("title", schedule.getTitle());
        values.put("content", schedule.getContent());
        values.put("alarm", schedule.getAlarm());
        values.put("is_delete", schedule.getIsDelete());
        values.put("rrule", schedule.getRrule());
        values.put("label_ids", schedule.getLabelIds());
        return values;
    }
    
    /**
     * Builds a schedule whose deadline is the current time from DateUtils.currentTimeMillis.
     */
    public static Schedule createNow() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.currentTimeMillis());
        return fromCalendar(calendar);
    }
    
    /**
     * Sets only the deadline and a priority of 1. created, start, end, alarm and the other numbers
     * stay 0, and the strings stay null.
     */
    public static Schedule fromCalendar(Calendar calendar) {
        Schedule schedule = new Schedule();
        schedule.setDeadline(calendar.getTimeInMillis());
        schedule.setPriority(1);
        return schedule;
    }
    
    /**
     * 通过Cursor实例创建指定的日程实例，读取失败时返回null
     */
    public static Schedule readSchedule(Cursor c) {
        // Long fields are stored as text and parsed. NumberFormatException is a subclass of
        // IllegalArgumentException, so a null or non-numeric value, such as "abc" in "end",
        // returns null just as a missing column does.
        Schedule schedule = null;
        if (c != null) {
            try {
                schedule = new Schedule();
                schedule.setRowId(c.getInt(c.getColumnIndexOrThrow("_id")));
                schedule.setCreated(Long.parseLong(c.getString(c.getColumnIndexOrThrow("created"))));
                schedule.setSyncState(c.getInt(c.getColumnIndexOrThrow("sync_state")));
                schedule.setStart(Long.parseLong(c.getString(c.getColumnIndexOrThrow("start"))));
                schedule.setEnd(Long.parseLong(c.getString(c.getColumnIndexOrThrow("end"))));
                schedule.setDeadline(Long.parseLong(c.getString(c.getColumnIndexOrThrow("deadline"))));
                schedule.setState(c.getInt(c.getColumnIndexOrThrow("state")));
                schedule.setPriority(c.getInt(c.getColumnIndexOrThrow("priority")));
                schedule.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                schedule.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                schedule.setAlarm(Long.parseLong(c.getString(c.getColumnIndexOrThrow("alarm"))));
                schedule.setIsDelete(c.getInt(c.getColumnIndexOrThrow("is_delete")));
                schedule.setRrule(c.getString(c.getColumnIndexOrThrow("rrule")));
                schedule.setLabelIds(c.getString(c.getColumnIndexOrThrow("label_ids")));
            } catch (IllegalArgumentException e) {
                schedule = null;
            }
        }
        return schedule;
    }
    
    /**
     * 通过Json转换为Schedule实例
     * @param dArray jsonArray格式的日程
     * @return Schedule实例列表，数组为空时返回null
     * @throws JSONException
     */
    public static List<Schedule> listFromJsonArray(JSONArray dArray) throws JSONException {
        // Returns null, not an empty list, for a null or empty array, unlike
        // LabelMapper.listFromJsonArray, so callers must check for null. A non-object element
        // makes getJSONObject throw JSONException.
        if (dArray == null || dArray.length() == 0) {
            return null;
        }
        List<Schedule> schedules = new ArrayList<Schedule>();
        for (int i = 0; i < dArray.length(); i++) {
            schedules.add(readScheduleJson(dArray.getJSONObject(i)));
        }
        return schedules;
    }
    
    /**
     * 转换Schedule实例为jsonArray
     */
    public static JSONArray toJsonArray(List<Schedule> schedules) throws JSONException {
        // Elements keep the list's order, and each one goes through scheduleToJson.
        JSONArray jArray = new JSONArray();
        for (Schedule schedule : schedules) {
            jArray.put(scheduleToJson(schedule));
        }
        return jArray;
    }
    
    /**
     * Missing keys read as 0 or "", so string fields never come back null. A title that was null
     * when written therefore returns as "", and the result no longer equals the original Schedule.
     */
    private static Schedule readScheduleJson(JSONObject o) {
        Schedule schedule = null;
        if (o != null) {
            schedule = new Schedule();
            schedule.setRowId(o.optInt("_id"));
            schedule.setCreated(o.optLong("created"));
            schedule.setSyncState(o.optInt("sync_state"));
            schedule.setStart(o.optLong("start"));
            schedule.setEnd(o.optLong("end"));
            schedule.setDeadline(o.optLong("deadline"));
            schedule.setState(o.optInt("state"));
            schedule.setPriority(o.optInt("priority"));
            schedule.setTitle(o.optString("title"));
            schedule.setContent(o.optString("content"));
            schedule.setAlarm(o.optLong("alarm"));
            schedule.setIsDelete(o.optInt("is_delete"));
            schedule.setRrule(o.optString("rrule"));
            schedule.setLabelIds(o.optString("label_ids"));
        }
        return schedule;
    }
    
    /**
     * 通过数据库查询Cursor创建新的Schedule列表
     * @param c 数据库游标
     * @return Schedule实例列表
     */
    public static List<Schedule> listFromCursor(Cursor c) {
        // Null results from readSchedule are added as they are, so the list can hold null entries.
        // The cursor is closed before returning, and a null cursor gives an empty list.
        List<Schedule> schedules = new ArrayList<Schedule>();
        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                Schedule schedule = null;
                do {
                    schedule = readSchedule(c);
                    schedules.add(schedule);
                } while (c.moveToNext());
            }
            c.close();
        }
        return schedules;
    }
    
    /**
     * Unlike toContentValues, this includes "_id". Null string fields are dropped from the object
     * by put.
     */
    private static JSONObject scheduleToJson(Schedule schedule) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("_id", schedule.getRowId());
        o.put("created", schedule.getCreated());
        o.put("sync_state", schedule.getSyncState());
        o.put("start", schedule.getStart());
        o.put("end", schedule.getEnd());
        o.put("deadline", schedule.getDeadline());
        o.put("state", schedule.getState());
        o.put("priority", schedule.getStatus());
        o.put("title", schedule.getTitle());
        o.put("content", schedule.getContent());
        o.put("alarm", schedule.getAlarm());
        o.put("is_delete", schedule.getIsDelete());
        o.put("rrule", schedule.getRrule());
        o.put("label_ids", schedule.getLabelIds());
        return o;
    }
    
}
