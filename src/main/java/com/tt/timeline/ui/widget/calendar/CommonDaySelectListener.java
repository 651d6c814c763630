/*
 * Forwards each day the grid selects, unchanged, to the listener set on CommonCalendarView; it
 * does nothing while none is set.
 */
package com.tt.timeline.ui.widget.calendar;

import java.util.Calendar;

class CommonDaySelectListener implements OnDaySelectListener {

    final CommonCalendarView commonView;

    CommonDaySelectListener(CommonCalendarView view) {
        this.commonView = view;
    }

    @Override
    public void onDaySelected(Calendar calendar) {
        if (commonView.daySelectListener != null) {
            commonView.daySelectListener.onDaySelected(calendar);
        }
    }
}
