package com.tt.timeline.ui.widget.floatingactionbtn;

import android.view.View;
import android.widget.AbsListView;

/**
 * Hides the button when the list moves down and shows it when the list moves up, judged by the
 * first visible row and its top.
 */
class FabScrollListener implements AbsListView.OnScrollListener {
    private final FloatingActionButton button;
    private int lastFirstVisible;
    private int lastTop;

    FabScrollListener(FloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        int top = first == null ? 0 : first.getTop();
        if (firstVisibleItem == lastFirstVisible) {
            if (top != lastTop) button.setShown(top > lastTop);
        } else {
            button.setShown(firstVisibleItem < lastFirstVisible);
        }
        lastFirstVisible = firstVisibleItem;
        lastTop = top;
    }
}
