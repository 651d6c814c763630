/*
 * Holds the drawer layout and reads its navClickListener when tapped, not when built, so a
 * listener set later still gets the tap.
 */
package com.tt.timeline.ui.widget;

import android.view.View;

/**
 * Reports the drawer's avatar as USER_AVATAR.
 */
class AvatarClickListener implements View.OnClickListener {
    final DrawerNavLayout layout;

    AvatarClickListener(DrawerNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing.
        if (layout.navClickListener != null) {
            layout.navClickListener.onSectionSelected(SectionType.USER_AVATAR);
        }
    }
}
