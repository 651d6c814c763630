package com.tt.timeline.model.entry;

public class LongEntry extends BaseEntry {
    /**
     * Pairs a long timestamp with the kind from BaseEntry.
     */
    public long timestamp;
}
