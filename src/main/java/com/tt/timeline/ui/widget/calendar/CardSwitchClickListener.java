/*
 * Steps the grid forward by a month when the card is expanded and by a week when it is collapsed.
 * CardToggleClickListener mirrors this backward.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.View;

class CardSwitchClickListener implements View.OnClickListener {

    final CalendarCardView cardView;

    CardSwitchClickListener(CalendarCardView view) {
        this.cardView = view;
    }

    @Override
    public void onClick(View v) {
        if (cardView.expanded) cardView.calendarCard.nextMonth();
        else cardView.calendarCard.nextWeek();
    }
}
