/*
 * Writes a picked date into the task's shared calendar, keeping its time of day, then shows the
 * date with slashes, closes the picker and refreshes the repeat options.
 */
package com.tt.timeline.ui.activity;

import java.util.Calendar;

import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.util.DateSetCallback;
import com.tt.timeline.util.DateUtils;

class DatePickedListener implements DateSetCallback {
	final TaskDetailDateClickListener	outer;
	
	DatePickedListener(TaskDetailDateClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onDateSet(ActionDialog dialog, int year, int month, int day) {
		outer.activity.calendar.set(Calendar.YEAR, year);
		// The month goes straight into Calendar.MONTH, which counts from 0, so the picker must
		// also pass 0 for January.
		outer.activity.calendar.set(Calendar.MONTH, month);
		outer.activity.calendar.set(Calendar.DAY_OF_MONTH, day);
		
		outer.activity.timeView.setText(DateUtils.formatSlashDate(outer.activity.calendar.getTimeInMillis()));
		
		dialog.dismiss();
		
		// Repeat options are refreshed last, after the calendar and the text already hold the new
		// date.
		outer.activity.refreshRepeatOptions();
	}
}
