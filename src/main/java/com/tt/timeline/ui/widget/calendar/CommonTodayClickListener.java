/*
 * Jumps the common calendar's grid to the current time from Calendar.getInstance; no analytics
 * event is recorded.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.View;

import java.util.Calendar;

class CommonTodayClickListener implements View.OnClickListener {

    final CommonCalendarView commonView;

    CommonTodayClickListener(CommonCalendarView view) {
        this.commonView = view;
    }

    @Override
    public void onClick(View v) {
        commonView.calendarCard.setDate(Calendar.getInstance());
    }
}
