/*
 * Reads events from TimelineDao through the mappers and shapes them for the screens: one day's
 * events sorted, a seven-day agenda, plain wrapped items, a count and labels. filterByDay is the
 * shared step that picks a day's events. getWeekItems loads every event once and filters that one
 * list for each of the seven days. saveEvents goes the other way, turning each event into
 * ContentValues for an insert.
 */
package com.tt.timeline.photo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.tt.rrule.Recurrence;
import com.tt.timeline.alarm.AlarmScheduler;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.EventSortItem;
import com.tt.timeline.model.item.DateHolder;
import com.tt.timeline.model.item.EventItem;
import com.tt.timeline.model.item.SortableEntry;
import com.tt.timeline.model.mapper.AgendaBuilder;
import com.tt.timeline.model.mapper.LabelMapper;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.model.sort.TimelineComparator;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Repository for calendar items.
 */
public class EventRepository {

    public static List<Schedule> getAllEvents() {
        Cursor cur = TimelineDao.getInstance().queryEvents();
        return ScheduleMapper.listFromCursor(cur);
    }

    public static List<Schedule> getSortedEvents(Calendar date) {
        List<Schedule> events = getAllEvents();
        events = filterByDay(events, date);
        Collections.sort(events, new TimelineComparator(4));
        return events;
    }

    /**
     * Builds a new list and leaves the input unchanged. An event without an rrule (null or empty)
     * is kept when its deadline falls from startOfDay inclusive to endOfDay exclusive, so a
     * deadline exactly at endOfDay is left out. An event with an rrule is kept when a Recurrence
     * anchored at its deadline matches inputCal.
     */
    private static List<Schedule> filterByDay(List<Schedule> events, Calendar inputCal) {
        List<Schedule> dayEvents = new ArrayList<>();
        for (Schedule dbEvent : events) {
            if (TextUtils.isEmpty(dbEvent.getRrule())) {
                if (dbEvent.getDeadline() >= DateUtils.startOfDay(inputCal)
                        && dbEvent.getDeadline() < DateUtils.endOfDay(inputCal)) {
                    dayEvents.add(dbEvent);
                }
            } else {
                Calendar eventCal = Calendar.getInstance();
                eventCal.setTimeInMillis(dbEvent.getDeadline());
                Recurrence recur = new Recurrence(eventCal, dbEvent.getRrule());
                if (recur.matches(inputCal)) {
                    dayEvents.add(dbEvent);
                }
            }
        }
        return dayEvents;
    }

    public static void init(Context context) {
        AlarmScheduler.scheduleAll(context);
    }

    /**
     * Inserts one row per event in list order, each as its own DAO call.
     */
    public static void saveEvents(List<Schedule> sortedEventList) {
        for (Schedule event : sortedEventList) {
            ContentValues values = ScheduleMapper.toContentValues(event);
            TimelineDao.getInstance().insertTimeRow(values);
        }
    }

    public static List<EventSortItem> getEventItems() {
        List<Schedule> events = getAllEvents();
        List<EventSortItem> items = new ArrayList<>();
        for (Schedule event : events) {
            items.add(new EventSortItem(event));
        }
        return items;
    }

    /**
     * Covers seven days starting at date. Each day gets a header entry followed by either a single
     * empty-day entry or its built agenda.
     */
    public static List<SortableEntry> getWeekItems(Calendar date) {
        List<SortableEntry> items = new ArrayList<>();
        List<Schedule> allEvents = getAllEvents();
        for (int i = 0; i < 7; i++) {
            List<Schedule> dayEvents = filterByDay(allEvents, date);
            DateHolder day = AgendaBuilder.toDay(date);
            items.add(AgendaBuilder.headerEntry(day));
            if (dayEvents.isEmpty()) {
                items.add(AgendaBuilder.dayEntry(day));
            } else {
                List<SortableEntry> itemsForDay = AgendaBuilder.buildAgenda(dayEvents, day);
                items.addAll(itemsForDay);
            }
            // This advances the caller's Calendar itself, so after the call date sits seven days
            // past where it started.
            date.add(Calendar.DATE, 1);
        }
        return items;
    }

    public static int getEventCount() {
        Cursor cursor = TimelineDao.getInstance().queryEvents();
        // The count comes from the full events query, and the cursor is closed here once it has
        // been read.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public static List<EventItem> getLabels() {
        Cursor cursor = TimelineDao.getInstance().queryContentLabels();
        return LabelMapper.listItemsFromCursor(cursor);
    }

}
