package com.tt.timeline.ui.widget.calendar;

import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;

/**
 * Maintains the animating flag from the height animator's lifecycle, and gives the unfolded grid
 * back its full height.
 */
class CardAnimationListener implements Animator.AnimatorListener {

    final CalendarCardView cardView;

    CardAnimationListener(CalendarCardView view) {
        this.cardView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        cardView.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        cardView.animating = false;
        if (cardView.expanded) {
            // Unfolded, the grid takes its full height again, which a month of more rows needs.
            cardView.calendarCard.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            cardView.calendarCard.requestLayout();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled animation must also clear the flag, or toggle() would stay blocked forever.
        cardView.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
