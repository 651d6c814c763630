package com.tt.timeline.model.item;

/**
 * A timestamp paired with an int row id.
 */
public class TimeItem {

    public long timeMillis;

    public int rowId;
}
