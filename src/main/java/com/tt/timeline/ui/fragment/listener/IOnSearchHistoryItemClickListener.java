package com.tt.timeline.ui.fragment.listener;

/**
 * Implemented by the activity that hosts SearchFragment: a tapped history entry hands its keyword
 * over to be searched again.
 */
public interface IOnSearchHistoryItemClickListener {
    void onHistoryItemClick(String keyword);
}
