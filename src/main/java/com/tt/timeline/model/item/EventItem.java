/*
 * Wraps a single Label; the field stays null until assigned.
 */
package com.tt.timeline.model.item;

import com.tt.timeline.model.entity.Label;

/** 事件标签 */
public class EventItem {

    public Label label;
}
