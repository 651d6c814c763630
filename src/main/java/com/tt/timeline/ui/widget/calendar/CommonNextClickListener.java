/*
 * Moves the common calendar's grid forward one month on each tap.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.View;

class CommonNextClickListener implements View.OnClickListener {

    final CommonCalendarView commonView;

    CommonNextClickListener(CommonCalendarView view) {
        this.commonView = view;
    }

    @Override
    public void onClick(View v) {
        commonView.calendarCard.nextMonth();
    }
}
