/*
 * Holds one grid cell: its date, a type where 0 marks the displayed month, and a selected flag.
 */
package com.tt.timeline.ui.widget.calendar;

import java.util.Calendar;

public class CalendarDay {

    public Calendar date;
    public int type;
    public boolean selected = false;
}
