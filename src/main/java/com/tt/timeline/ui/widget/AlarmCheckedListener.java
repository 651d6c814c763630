package com.tt.timeline.ui.widget;

/**
 * Told when an AlarmView is switched on or off by setChecked.
 */
public interface AlarmCheckedListener {
    void onCheckedChanged(AlarmView view, boolean checked);
}
