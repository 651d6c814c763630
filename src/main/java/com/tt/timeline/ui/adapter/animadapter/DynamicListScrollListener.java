/*
 * Scroll listener for DynamicListView. While a cell is being dragged, it reacts when the first or
 * last visible position changes by refreshing the dragged item's neighbours and letting the list
 * switch cells. It copies each scroll state into the list. When scrolling goes idle, it either
 * continues the drag-driven scroll or ends the pending touch handling. The previous first position
 * and count are kept between onScroll calls so changes can be detected.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.widget.AbsListView;

class DynamicListScrollListener implements AbsListView.OnScrollListener {
    final DynamicListView listView;
    private int firstVisible;
    private int visibleCount;
    private int scrollState;
    private int prevFirstVisible;
    private int prevVisibleCount;

    DynamicListScrollListener(DynamicListView listView) {
        this.listView = listView;
        // -1 marks that no onScroll has arrived yet; the first call copies the current values, so
        // it reports no change.
        this.prevFirstVisible = -1;
        this.prevVisibleCount = -1;
    }

    private void handleScrollIdle() {
        // visibleCount > 0 skips a list that has no laid-out rows yet.
        if (visibleCount > 0 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (listView.cellIsMobile && listView.isMobileScrolling) {
                listView.handleMobileCellScroll();
            }
            else if (listView.isWaitingForScrollFinish) {
                listView.touchEventsEnded();
            }
        }
    }

    public void checkAndHandleFirstVisibleCellChange() {
        if (firstVisible != prevFirstVisible) {
            if (listView.cellIsMobile && listView.mobileItemId != -1L) {
                listView.updateNeighborViewsForId(listView.mobileItemId);
                listView.handleCellSwitch();
            }
        }
    }

    public void checkAndHandleLastVisibleCellChange() {
        // Compares the position just past the last visible row. For example, first 3 with 5
        // visible and first 2 with 6 visible both give 8, so no switch happens.
        if (firstVisible + visibleCount != prevFirstVisible + prevVisibleCount) {
            if (listView.cellIsMobile && listView.mobileItemId != -1L) {
                listView.updateNeighborViewsForId(listView.mobileItemId);
                listView.handleCellSwitch();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisible = firstVisibleItem;
        this.visibleCount = visibleItemCount;
        this.prevFirstVisible = (this.prevFirstVisible == -1) ? this.firstVisible : this.prevFirstVisible;
        this.prevVisibleCount = (this.prevVisibleCount == -1) ? this.visibleCount : this.prevVisibleCount;
        checkAndHandleFirstVisibleCellChange();
        checkAndHandleLastVisibleCellChange();
        // Stored only after both checks, so each check compares against the previous callback and
        // not the current one.
        this.prevFirstVisible = this.firstVisible;
        this.prevVisibleCount = this.visibleCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        listView.scrollState = scrollState;
        handleScrollIdle();
    }
}
