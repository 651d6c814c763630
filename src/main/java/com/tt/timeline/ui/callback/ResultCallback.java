/*
 * Single-method callback that receives one string identifier as its result.
 */
package com.tt.timeline.ui.callback;

public interface ResultCallback {

    void accept(String widgetId);
}
