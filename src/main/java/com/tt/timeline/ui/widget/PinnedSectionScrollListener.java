/*
 * Forwards every scroll callback to the list view's delegateScrollListener, when one is set, and
 * then decides which section header to pin. If the first visible row is itself a section, it is
 * pinned unless it sits exactly at the top padding. Otherwise the section position found for the
 * first row is pinned, or the pin is cleared when the lookup returns -1.
 */
package com.tt.timeline.ui.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
    final PinnedSectionListView listView;

    PinnedSectionScrollListener(final PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(final AbsListView view, final int first, final int visible, final int total) {
        // The delegate runs before the pinning logic, including when the early return below skips
        // the rest.
        if (listView.delegateScrollListener != null) {
            listView.delegateScrollListener.onScroll(view, first, visible, total);
        }
        final ListAdapter adapter = listView.getAdapter();
        // No adapter, or no visible rows, leaves the current pin untouched.
        if (adapter == null || visible == 0) {
            return;
        }

        if (PinnedSectionListView.isPinnedViewType(adapter, adapter.getItemViewType(first))) {
            // the first visible item is a section itself: no pinned copy while it sits flush at the top
            final View topChild = listView.getChildAt(0);
            // getChildAt(0) exists here because visible is non-zero. A section row flush with the
            // top padding needs no pinned copy.
            if (topChild.getTop() == listView.getPaddingTop()) {
                listView.clearPinnedSection();
            } else {
                listView.pinSection(first, first, visible);
            }
        } else {
            final int adapterSectionPosition = listView.findSectionPosition(first);
            // -1 from findSectionPosition means no section was found for the first row.
            if (adapterSectionPosition > -1) {
                listView.pinSection(adapterSectionPosition, first, visible);
            } else {
                listView.clearPinnedSection();
            }
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        if (listView.delegateScrollListener != null) {
            listView.delegateScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
