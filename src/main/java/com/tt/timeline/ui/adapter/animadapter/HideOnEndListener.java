/*
 * Sets the view to GONE when the animation ends, so a collapsed view stops taking space and reads
 * as collapsed on the next click.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class HideOnEndListener extends AnimatorListenerAdapter {
    private final View view;

    HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
