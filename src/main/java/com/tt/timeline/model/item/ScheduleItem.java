package com.tt.timeline.model.item;

import com.tt.timeline.model.entity.TimedNote;

/** 日程Item */
public class ScheduleItem {

    /** 日程实体 */
    public TimedNote schedule;

    /**
     * Stores the given TimedNote reference as it is.
     */
    public ScheduleItem(TimedNote schedule) {
        this.schedule = schedule;
    }
}
