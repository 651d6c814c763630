/*
 * Binds one day cell's tap to its adapter by passing the captured day's date to selectDate, which
 * ignores a date that is already selected.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.View;

class CalendarDayClickListener implements View.OnClickListener {

    final CalendarDayAdapter adapter;
    private final CalendarDay day;

    CalendarDayClickListener(CalendarDayAdapter adapter, CalendarDay day) {
        this.adapter = adapter;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        adapter.selectDate(day.date);
    }
}
