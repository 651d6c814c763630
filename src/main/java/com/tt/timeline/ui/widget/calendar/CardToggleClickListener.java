/*
 * Steps the grid back by a month when the card is expanded and by a week when it is collapsed,
 * reading the expanded flag at each tap.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.View;

class CardToggleClickListener implements View.OnClickListener {

    final CalendarCardView cardView;

    CardToggleClickListener(CalendarCardView view) {
        this.cardView = view;
    }

    @Override
    public void onClick(View v) {
        if (cardView.expanded) cardView.calendarCard.previousMonth();
        else cardView.calendarCard.previousWeek();
    }
}
