package com.tt.timeline.ui.widget;

import android.widget.ListAdapter;

public interface PinnedSectionListAdapter extends ListAdapter {
    /**
     * Returns true for positions whose rows act as pinnable section headers.
     */
    boolean isItemPinned(int position);
}
