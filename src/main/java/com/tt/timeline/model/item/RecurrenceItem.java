/*
 * Pairs a Schedule with one occurrence date and orders items by that date, with null dates last; a
 * static helper computes a schedule's next occurrence from its deadline and rrule.
 */
package com.tt.timeline.model.item;

import com.tt.rrule.Recurrence;
import com.tt.timeline.model.entity.Schedule;

import java.util.Calendar;

/** 重复Item */
public class RecurrenceItem implements Comparable {

    private Calendar date;

    /**
     * 日程实体
     */
    private Schedule event;

    public RecurrenceItem(Schedule event, Calendar date) {
        this.event = event;
        this.date = date;
    }

    /**
     * 计算下一个
     */
    public static Calendar computeNextOccurrence(Schedule event, Calendar date) {
        // Only a schedule with an alarm value above 0 gets an occurrence; a null event, or an
        // alarm of 0 or less, returns null.
        if (event != null && event.getAlarm() > 0){
            // The recurrence is anchored at the schedule's deadline and driven by its rrule
            // string, then asked for the occurrence relative to date.
            Recurrence recurrence = new Recurrence(event.getDeadline(), event.getRrule());
            return recurrence.nextOccurrence(date);
        } else {
            return null;
        }
    }

    /**
     * 比较日期
     */
    public int compareDate(RecurrenceItem obj) {
        int result = 0;

        // Two null dates give 0; a null date sorts after any set date, so a null this against a
        // set obj gives 1.
        if (this.date != null || obj.date != null){
            if (this.date == null){
                result = 1;
            } else if (obj.date == null){
                result = -1;
            } else {
                // Earlier dates sort first: 1000 ms against 2000 ms gives -1.
                if (this.date.getTimeInMillis() > obj.date.getTimeInMillis()){
                    result = 1;
                } else if (this.date.getTimeInMillis() < obj.date.getTimeInMillis()){
                    result = -1;
                } else {
                    result = 0;
                }
            }
        }
        return result;
    }

    public Calendar getDate() {
        return date;
    }

    public Schedule getEvent() {
        return event;
    }

    @Override
    public int compareTo(Object obj) {
        return compareDate((RecurrenceItem) obj);
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode keep identity semantics, so two items with the same date are unequal
        // even though compareTo returns 0.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
