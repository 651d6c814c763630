/*
 * Lets a tap on the header row fold or unfold the card through CalendarCardView.toggle, which
 * ignores taps during a fold.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.View;

class CardExpandClickListener implements View.OnClickListener {

    final CalendarCardView cardView;

    CardExpandClickListener(CalendarCardView view) {
        this.cardView = view;
    }

    @Override
    public void onClick(View v) {
        cardView.toggle();
    }
}
