/*
 * Forwards both adapter change and invalidation events to the list view's refreshPinnedSection, so
 * the pinned header is recomputed on any data-set change.
 */
package com.tt.timeline.ui.widget;

import android.database.DataSetObserver;

class PinnedSectionDataObserver extends DataSetObserver {
    final PinnedSectionListView listView;

    PinnedSectionDataObserver(final PinnedSectionListView pinnedSectionListView) {
        super();
        listView = pinnedSectionListView;
    }

    @Override
    public void onChanged() {
        listView.refreshPinnedSection();
    }

    @Override
    public void onInvalidated() {
        listView.refreshPinnedSection();
    }
}
