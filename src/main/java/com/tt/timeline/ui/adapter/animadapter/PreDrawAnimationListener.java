/*
 * One-shot pre-draw hook that runs after the list has laid out again. It slides the view for an
 * item from its old top to its new position.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

class PreDrawAnimationListener implements ViewTreeObserver.OnPreDrawListener {
    final DynamicListView listView;
    private final long itemId;
    private final int offset;
    private final ViewTreeObserver observer;
    private final int targetTop;

    PreDrawAnimationListener(DynamicListView listView, ViewTreeObserver observer, long itemId, int offset, int targetTop) {
        this.listView = listView;
        this.observer = observer;
        this.itemId = itemId;
        this.offset = offset;
        this.targetTop = targetTop;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so it runs for the next frame only.
        observer.removeOnPreDrawListener(this);
        View view = listView.getViewForId(itemId);
        listView.totalOffset += offset;
        int top = view.getTop();
        // Offsets the view back to targetTop, then animates the offset to 0 over 150 ms. For
        // example, targetTop 200 and a new top of 120 start the view 80 px lower.
        ViewHelper.setTranslationY(view, targetTop - top);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0);
        animator.setDuration(150L);
        animator.start();
        // Returning true lets this frame draw.
        return true;
    }
}
