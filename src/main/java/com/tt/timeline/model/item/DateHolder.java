/*
 * Holds a single Calendar, used as the date field of SortableEntry.
 */
package com.tt.timeline.model.item;

import java.util.Calendar;

public class DateHolder {

    public Calendar calendar;
}
