/*
 * Forwards each click to the drawer layout's navigation listener as a WEATHER section choice.
 */
package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * Reports the drawer's weather line as WEATHER.
 */
class WeatherClickListener implements View.OnClickListener {
    final DrawerNavLayout layout;

    WeatherClickListener(DrawerNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on each click, so one set later still hears; with none set, the
        // click is dropped.
        if (layout.navClickListener != null) {
            layout.navClickListener.onSectionSelected(SectionType.WEATHER);
        }
    }
}
