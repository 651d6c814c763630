/*
 * Applies each animated integer as the view's layout height in pixels, so the surrounding layout
 * reflows on every frame.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    HeightUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = value;
        // setLayoutParams requests a new layout; changing the params object alone would not.
        view.setLayoutParams(params);
    }
}
