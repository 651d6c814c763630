/*
 * Wraps one TimedNote, which the constructor sets.
 */
package com.tt.timeline.model.item;

import com.tt.timeline.model.entity.TimedNote;

/** 日程Item */
public class ScheduleItem {

    /** 搜索记录 */
    public TimedNote note;

    public ScheduleItem(TimedNote note) {
        this.note = note;
    }
}
