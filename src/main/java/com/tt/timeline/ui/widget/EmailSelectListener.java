package com.tt.timeline.ui.widget;

/**
 * Callback receiving the index letter touched on a SideBar.
 */
public interface EmailSelectListener {
    void onLetterSelected(String letter);
}
