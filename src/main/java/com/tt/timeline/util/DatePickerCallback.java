/*
 * Confirm action that reads the date selected in a calendar view and hands its year, month and
 * day, with the dialog, to a DateSetCallback.
 */
package com.tt.timeline.util;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.ConfirmAction;
import com.tt.timeline.ui.widget.calendar.CommonCalendarView;

import java.util.Calendar;

class DatePickerCallback implements ConfirmAction {
	
	private final CommonCalendarView calendarView;
	private final DateSetCallback callback;
	
	DatePickerCallback(CommonCalendarView calendarView, DateSetCallback callback) {
		this.calendarView = calendarView;
		this.callback = callback;
	}
	
	@Override
	public void onConfirm(ActionDialog dialog) {
		Calendar cal = calendarView.getSelectedDate();
		// Calendar.MONTH is zero-based, so March is passed as 2.
		callback.onDateSet(dialog,
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
	}
	
}
