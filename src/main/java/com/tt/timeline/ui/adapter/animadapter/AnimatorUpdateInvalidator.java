/*
 * Redraws the DynamicListView on every frame of any ValueAnimator this listener is added to, so
 * the list repaints as the animated value changes.
 */
package com.tt.timeline.ui.adapter.animadapter;

import com.nineoldandroids.animation.ValueAnimator;

class AnimatorUpdateInvalidator implements ValueAnimator.AnimatorUpdateListener {
    final DynamicListView listView;

    AnimatorUpdateInvalidator(DynamicListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listView.invalidate();
    }
}
