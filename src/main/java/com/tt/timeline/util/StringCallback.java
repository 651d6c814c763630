package com.tt.timeline.util;

/**
 * Simple callback for getting a string value on callback
 */
public interface StringCallback {
    /**
     * Receives the chosen string value.
     */
    void onValueSelected(String value);
}
