/*
 * Callback carrying a chosen day; the adapter, the grid and both card views pass it along in a
 * chain.
 */
package com.tt.timeline.ui.widget.calendar;

import java.util.Calendar;

public interface OnDaySelectListener {

    void onDaySelected(Calendar calendar);
}
