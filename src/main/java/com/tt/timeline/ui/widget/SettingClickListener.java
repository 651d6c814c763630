/*
 * Passes a tap on to the owning DrawerNavLayout's navigation listener. That listener is read at
 * click time, so replacing it later takes effect.
 */
package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * Reports the drawer's settings icon as SETTING.
 */
class SettingClickListener implements View.OnClickListener {
    final DrawerNavLayout layout;

    SettingClickListener(DrawerNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // With no navigation listener set, the tap is dropped.
        if (layout.navClickListener != null) {
            layout.navClickListener.onSectionSelected(SectionType.SETTING);
        }
    }
}
