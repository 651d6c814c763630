/*
 * Relays a day chosen in the grid: it puts the day of month in the collapsed-state label, then
 * forwards the same Calendar to the outside listener on CalendarCardView, if one is set.
 */
package com.tt.timeline.ui.widget.calendar;

import java.util.Calendar;

class CardDaySelectListener implements OnDaySelectListener {

    final CalendarCardView cardView;

    CardDaySelectListener(CalendarCardView view) {
        this.cardView = view;
    }

    @Override
    public void onDaySelected(Calendar calendar) {
        cardView.dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        if (cardView.daySelectListener != null) {
            cardView.daySelectListener.onDaySelected(calendar);
        }
    }
}
