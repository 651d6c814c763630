/*
 * Shows the year and the 1-based month as year/month when the grid's date changes. It always sets
 * the grid to MATCH_PARENT height, because this view has no folded state.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.ViewGroup;

import java.util.Calendar;

class CommonCalendarChangeListener implements OnCalendarChangeListener {

    final CommonCalendarView commonView;

    CommonCalendarChangeListener(CommonCalendarView view) {
        this.commonView = view;
    }

    @Override
    public void onCalendarChanged(Calendar calendar) {
        commonView.yearMonthText.setText(new StringBuilder().append(calendar.get(Calendar.YEAR)).append('/').append(calendar.get(Calendar.MONTH) + 1).toString());
        commonView.calendarCard.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
