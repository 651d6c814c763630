/*
 * Forwards a tap to the navigation listener of the owning DrawerNavLayout. The listener is looked
 * up on each click, so one set after construction still receives it.
 */
package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * Reports the drawer's feedback item as FEEDBACK.
 */
class FeedbackClickListener implements View.OnClickListener {
    final DrawerNavLayout layout;

    FeedbackClickListener(DrawerNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // With no navigation listener set, the tap is dropped.
        if (layout.navClickListener != null) {
            layout.navClickListener.onSectionSelected(SectionType.FEEDBACK);
        }
    }
}
