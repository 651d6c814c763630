/*
 * Caches a day cell's TextView in the view's tag so recycled cells skip findViewById.
 */
package com.tt.timeline.ui.widget.calendar;

import android.widget.TextView;

public class DayViewHolder {
    public TextView textView;
}
