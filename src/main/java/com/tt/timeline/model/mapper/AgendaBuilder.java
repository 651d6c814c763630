/*
 * Wraps schedules and days into SortableEntry rows for the agenda. Every entry points at a
 * DateHolder. An event entry also holds its Schedule, while headerEntry and dayEntry leave event
 * null and differ only in viewType. buildAgenda maps each schedule onto the same day holder and
 * then sorts the new list with a TimelineComparator.
 */
package com.tt.timeline.model.mapper;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.DateHolder;
import com.tt.timeline.model.item.SortableEntry;
import com.tt.timeline.model.sort.TimelineComparator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** 
 * 从Schedule实体及日期构建DateHolder、SortableEntry相关实体
 */
public class AgendaBuilder {
    /**
     * Clones the Calendar so that later changes to the caller's instance do not move this holder's
     * date.
     */
    public static DateHolder toDay(Calendar day) {
        DateHolder dateHolder = new DateHolder();
        dateHolder.calendar = (Calendar)day.clone();
        return dateHolder;
    }
    
    public static SortableEntry toEntry(Schedule schedule, DateHolder day) {
        SortableEntry entry = new SortableEntry();
        entry.event = schedule;
        entry.date = day;
        // Events get view type 0 and headers get 1. dayEntry also uses 0, so it is not told apart
        // from events by view type.
        entry.viewType = 0;
        return entry;
    }
    
    public static SortableEntry headerEntry(DateHolder day) {
        SortableEntry entry = new SortableEntry();
        entry.event = null;
        entry.date = day;
        entry.viewType = 1;
        return entry;
    }
    
    /**
     * Every entry shares the one DateHolder passed in. Only the new list is sorted, and the input
     * list keeps its order. An empty input gives an empty list.
     */
    public static List<SortableEntry> buildAgenda(List<Schedule> schedules, DateHolder day) {
        List<SortableEntry> entries = new ArrayList<SortableEntry>();
        for (Schedule scheduleItem : schedules) {
            entries.add(toEntry(scheduleItem, day));
        }
        Collections.sort(entries, new TimelineComparator(4));
        return entries;
    }
    
    public static SortableEntry dayEntry(DateHolder day) {
        SortableEntry entry = new SortableEntry();
        entry.event = null;
        entry.date = day;
        entry.viewType = 0;
        return entry;
    }
    
}
