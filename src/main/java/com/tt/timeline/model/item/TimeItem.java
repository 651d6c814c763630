package com.tt.timeline.model.item;

/**
 * A timestamp paired with an int index.
 */
public class TimeItem {

    public long timeMillis;

    public int index;
}
