/*
 * Writes a picked time into the task's shared calendar, keeping its date, then shows the formatted
 * time and closes the picker.
 */
package com.tt.timeline.ui.activity;

import java.util.Calendar;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.util.DateUtils;
import com.tt.timeline.util.TimeSetCallback;

class TimePickedListener implements TimeSetCallback {
	final TaskDetailTimeClickListener	outer;
	
	TimePickedListener(TaskDetailTimeClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onTimeSet(ActionDialog dialog, int hourOfDay, int minute) {
		outer.activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		outer.activity.calendar.set(Calendar.MINUTE, minute);
		// Seconds and milliseconds are zeroed so the stored moment falls exactly on the minute;
		// picking 9:30 gives 09:30:00.000 on the calendar's current date.
		outer.activity.calendar.set(Calendar.SECOND, 0);
		outer.activity.calendar.set(Calendar.MILLISECOND, 0);
		
		// The time text goes into dateView, while DatePickedListener writes the date text into
		// timeView.
		outer.activity.dateView.setText(DateUtils.formatTime(outer.activity.calendar.getTimeInMillis()));
		
		dialog.dismiss();
	}
}
