package com.tt.timeline.ui.widget;

/**
 * Callback receiving the chosen email text.
 */
public interface EmailSelectListener {
    void onEmailSelected(String text);
}
