/*
 * Keeps a CalendarCard's selectedDate and its day adapter in step when a day is selected. It
 * stores a clone, so later edits to the caller's Calendar leave the card unchanged.
 */
package com.tt.timeline.ui.widget.calendar;

import java.util.Calendar;

class CalendarDateSyncListener implements OnDaySelectListener {

    final CalendarCard card;

    CalendarDateSyncListener(CalendarCard card) {
        this.card = card;
    }

    @Override
    public void onDaySelected(Calendar calendar) {
        card.selectedDate = (Calendar) calendar.clone();
        if (card.dayAdapter != null) {
            card.dayAdapter.setSelectedDate(calendar);
        }
    }
}
