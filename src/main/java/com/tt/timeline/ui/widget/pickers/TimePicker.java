/*
 * Builds two NumberPicker wheels in a row, hours on the left and minutes on the right. The getters
 * and setters read and write the wheels directly, so no separate time is stored.
 */
package com.tt.timeline.ui.widget.pickers;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Picks an hour of day (0-23) and a minute with two wheels side by side.
 */
public class TimePicker extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    public TimePicker(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        hourPicker = addWheel(context, 23);
        minutePicker = addWheel(context, 59);
    }

    /**
     * Each wheel covers 0 to max inclusive and is appended after those already added, so the call
     * order in the constructor fixes the left-to-right order.
     */
    private NumberPicker addWheel(Context context, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        addView(wheel);
        return wheel;
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public void setHour(int hour) {
        hourPicker.setValue(hour);
    }

    public int getMinute() {
        return minutePicker.getValue();
    }

    public void setMinute(int minute) {
        minutePicker.setValue(minute);
    }
}
