/*
 * Expands or collapses a view by animating its layout height, with HeightUpdateListener applying
 * each value.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

class ExpandAnimations {
    public static ValueAnimator createHeightAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new HeightUpdateListener(view));
        return animator;
    }

    public static void collapse(final View view) {
        // Starts from the current height. HideOnEndListener sets the view to GONE once it reaches
        // 0.
        ValueAnimator animator = createHeightAnimator(view, view.getHeight(), 0);
        animator.addListener(new HideOnEndListener(view));
        animator.start();
    }

    public static void expand(final View view) {
        // The view is made visible before measuring. Unspecified specs measure its natural height,
        // which becomes the target of an animation that starts at 0.
        view.setVisibility(View.VISIBLE);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        ValueAnimator animator = createHeightAnimator(view, 0, view.getMeasuredHeight());
        animator.start();
    }
}
