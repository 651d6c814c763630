/*
 * Turns alarm cursor rows into TimeItem objects, taking the row id from "next_id" and the time
 * from "next_alarm_time".
 */
package com.tt.timeline.model.mapper;

import android.database.Cursor;

import com.tt.timeline.model.item.TimeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 从cursor中构建TimeItem实体之间的转换
 */
public class AlarmMapper {
    
    /**
     * The row id goes into rowId and the time into timeMillis.
     */
    public static TimeItem createAlarm(int rowId, long time) {
        TimeItem item = new TimeItem();
        item.rowId = rowId;
        item.timeMillis = time;
        return item;
    }
    
    /**
     * Reads every row from the first and closes the cursor before returning, and a null cursor
     * gives an empty list. A missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException, and this method does not catch it.
     */
    public static List<TimeItem> listFromCursor(Cursor c) {
        List<TimeItem> items = new ArrayList<TimeItem>();
        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                TimeItem item = null;
                do {
                    item = createAlarm(c.getInt(c.getColumnIndexOrThrow("next_id")),
                            c.getLong(c.getColumnIndexOrThrow("next_alarm_time")));
                    items.add(item);
                } while (c.moveToNext());
            }
            c.close();
        }
        return items;
    }
    
}
