/*
 * Writes each value of the height animator as the grid's pixel height and requests layout, so the
 * grid resizes frame by frame. CardAnimationListener resets the height to WRAP_CONTENT after
 * unfolding.
 */
package com.tt.timeline.ui.widget.calendar;

import com.nineoldandroids.animation.ValueAnimator;

class CardHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CalendarCardView cardView;

    CardHeightUpdateListener(CalendarCardView view) {
        this.cardView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        cardView.calendarCard.getLayoutParams().height = value;
        cardView.calendarCard.requestLayout();
    }
}
