/*
 * Writes each value of the width animator as the today button's pixel width and requests layout,
 * so the button slides open or shut in step with the fold.
 */
package com.tt.timeline.ui.widget.calendar;

import com.nineoldandroids.animation.ValueAnimator;

class CardWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CalendarCardView cardView;

    CardWidthUpdateListener(CalendarCardView view) {
        this.cardView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        cardView.todayButton.getLayoutParams().width = value;
        cardView.todayButton.requestLayout();
    }
}
