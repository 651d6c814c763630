package com.tt.timeline.ui.widget;

import android.widget.ListAdapter;

public interface PinnedSectionListAdapter extends ListAdapter {
    /**
     * Returns true for the view types whose rows act as pinnable section headers.
     */
    boolean isItemPinned(int viewType);
}
