/*
 * Callback that receives the SectionType that was chosen.
 */
package com.tt.timeline.ui.widget;

public interface SectionSelectListener {
    void onSectionSelected(SectionType sectionType);
}
