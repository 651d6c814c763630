/*
 * Handles a section picked on the home screen. A recent-task or detailed-list section is stored as
 * the activity's list section. The picked section is shown either way.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.ui.widget.SectionSelectListener;
import com.tt.timeline.ui.widget.SectionType;

class HomeModeChangeListener implements SectionSelectListener {

    private final HomeActivity activity;

    HomeModeChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSectionSelected(SectionType section) {
        // Only the task list sections are remembered
        if (section == SectionType.RECENT_TASK || section == SectionType.TASK_DETAILED_LIST) {
            activity.listSection = section;
        }
        HomeActivity.showSection(activity, section);
    }

}
