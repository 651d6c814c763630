/*
 * Callback a CalendarCard invokes with its new date; both card views use it to refresh their
 * labels.
 */
package com.tt.timeline.ui.widget.calendar;

import java.util.Calendar;

public interface OnCalendarChangeListener {

	void onCalendarChanged(Calendar calendar);
}
