/*
 * Turns mostly horizontal flings on a CalendarCard into month steps: a rightward fling goes to the
 * previous month, a leftward one to the next.
 */
package com.tt.timeline.ui.widget.calendar;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CalendarFlingListener extends GestureDetector.SimpleOnGestureListener {

    final CalendarCard card;

    CalendarFlingListener(CalendarCard card) {
        this.card = card;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claim the gesture so that the following fling is delivered
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts as horizontal when |vx| exceeds 0.8·|vy|. For vy=1000, vx=-900 gives 900
        // > 800 and moves to the next month; vx=700 gives 700 < 800 and is left unhandled.
        if (Math.abs(velocityX) > Math.abs(velocityY) * .8) {
            if (velocityX > 0) {
                card.previousMonth();
            } else {
                card.nextMonth();
            }
            return true;
        }
        return false;
    }
}
