/*
 * Fixed set of section kinds passed to SectionSelectListener.
 */
package com.tt.timeline.ui.widget;

public enum SectionType {
    USER_AVATAR, USER_INFO, RECENT_TASK, TASK_DETAILED_LIST, FEEDBACK, SETTING, WEATHER
}
