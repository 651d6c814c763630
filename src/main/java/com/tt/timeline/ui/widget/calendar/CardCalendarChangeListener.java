/*
 * Refreshes the card header when the grid reports a new date: the year/month label and the day
 * label shown while collapsed.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.ViewGroup;

import java.util.Calendar;

class CardCalendarChangeListener implements OnCalendarChangeListener {

    final CalendarCardView cardView;

    CardCalendarChangeListener(CalendarCardView view) {
        this.cardView = view;
    }

    @Override
    public void onCalendarChanged(Calendar calendar) {
        // Calendar.MONTH is zero-based, so January (0) shows as 1. The month is not zero-padded.
        cardView.yearMonthText.setText(new StringBuilder().append(calendar.get(Calendar.YEAR)).append('/').append(calendar.get(Calendar.MONTH) + 1).toString());
        cardView.dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        // While expanded, the grid goes back to MATCH_PARENT. While collapsed, it keeps the zero
        // height the fold left.
        if (cardView.expanded) {
            cardView.calendarCard.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
