/*
 * Runnable form of the list view's refreshPinnedSection, for code that needs the refresh as a
 * task.
 */
package com.tt.timeline.ui.widget;

class PinnedSectionRefresher implements Runnable {
    final PinnedSectionListView listView;

    PinnedSectionRefresher(final PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.refreshPinnedSection();
    }
}
