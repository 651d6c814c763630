/*
 * Reads TimedNote rows from a cursor and wraps notes in ScheduleItem objects, one per note in list
 * order. listFromCursor reads from the first row, closes the cursor, and gives an empty list for a
 * null or empty cursor.
 */
package com.tt.timeline.model.mapper;

import android.database.Cursor;

import com.tt.timeline.model.entity.TimedNote;
import com.tt.timeline.model.item.ScheduleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 从cursor中构建timedNote实体之间的转换
 */
public class TimedNoteMapper {
    public static List<TimedNote> listFromCursor(Cursor c) {
        List<TimedNote> items = new ArrayList<TimedNote>();
        if (c != null) {
            if (c.getCount() > 0 && c.moveToFirst()) {
                TimedNote item = null;
                do {
                    item = readNote(c);
                    items.add(item);
                } while (c.moveToNext());
            }
            c.close();
        }
        return items;
    }
    
    public static List<ScheduleItem> toItems(List<TimedNote> notes) {
        List<ScheduleItem> scheduleItems = new ArrayList<ScheduleItem>();
        for (TimedNote note : notes) {
            scheduleItems.add(new ScheduleItem(note));
        }
        return scheduleItems;
    }
    
    /**
     * The time column is text parsed as a long. With "abc" or null there, parseLong throws, rowId
     * and content are kept, and time stays 0.
     */
    private static TimedNote readNote(Cursor c) {
        TimedNote note = new TimedNote();
        if (c != null) {
            try {
                note.rowId = c.getInt(c.getColumnIndexOrThrow("_id"));
                note.content = c.getString(c.getColumnIndexOrThrow("content"));
                note.time = Long.parseLong(c.getString(c.getColumnIndexOrThrow("time")));
            } catch (IllegalArgumentException e) {
                // 缺少列或时间无法解析时保留已读取的字段
            }
        }
        return note;
    }
    
}
