/*
 * Forwards a tap to the DrawerNavLayout's navigation listener, which is looked up on each click
 * rather than captured when the listener is built.
 */
package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * Reports the drawer's recent tasks item as RECENT_TASK.
 */
class RecentTaskClickListener implements View.OnClickListener {
    final DrawerNavLayout layout;

    RecentTaskClickListener(DrawerNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // With no navigation listener set, the tap is dropped.
        if (layout.navClickListener != null) {
            layout.navClickListener.onSectionSelected(SectionType.RECENT_TASK);
        }
    }
}
