/*
 * Holds the drawer layout and reads its navClickListener on each tap, so a listener set after this
 * object was made still receives the section.
 */
package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * Reports the drawer's task list item as TASK_DETAILED_LIST.
 */
class DetailedListClickListener implements View.OnClickListener {
    final DrawerNavLayout layout;

    DetailedListClickListener(DrawerNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing.
        if (layout.navClickListener != null) {
            layout.navClickListener.onSectionSelected(SectionType.TASK_DETAILED_LIST);
        }
    }
}
