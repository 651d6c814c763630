/*
 * Moves the common calendar's grid back one month on each tap.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.View;

class CommonPrevClickListener implements View.OnClickListener {

    final CommonCalendarView commonView;

    CommonPrevClickListener(CommonCalendarView view) {
        this.commonView = view;
    }

    @Override
    public void onClick(View v) {
        commonView.calendarCard.previousMonth();
    }
}
