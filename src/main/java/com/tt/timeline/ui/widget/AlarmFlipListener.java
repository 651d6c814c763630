package com.tt.timeline.ui.widget;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * When the switch has turned edge-on, swaps its images to the new state before it turns back.
 */
class AlarmFlipListener extends AnimatorListenerAdapter {
    private final AlarmView view;
    private final boolean checked;

    AlarmFlipListener(AlarmView view, boolean checked) {
        this.view = view;
        this.checked = checked;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setRes(checked);
    }
}
