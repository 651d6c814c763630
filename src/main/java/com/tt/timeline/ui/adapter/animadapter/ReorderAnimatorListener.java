/*
 * Disables the list while a reorder animation runs. At the end it clears the drag ids, shows the
 * animated view again, drops the hover cell, and re-enables and redraws the list.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ReorderAnimatorListener extends AnimatorListenerAdapter {
    final DynamicListView listView;
    private final View animatedView;

    ReorderAnimatorListener(DynamicListView listView, View animatedView) {
        this.listView = listView;
        this.animatedView = animatedView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // -1 is the value DynamicListScrollListener checks to mean no dragged item.
        listView.aboveItemId = -1L;
        listView.mobileItemId = -1L;
        listView.belowItemId = -1L;
        animatedView.setVisibility(View.VISIBLE);
        listView.hoverCell = null;
        listView.setEnabled(true);
        listView.invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listView.setEnabled(false);
    }
}
