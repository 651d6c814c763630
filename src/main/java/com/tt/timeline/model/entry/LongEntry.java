package com.tt.timeline.model.entry;

public class LongEntry extends BaseEntry {
    /**
     * Pairs the row id that an insert returns with the kind from BaseEntry.
     */
    public long rowId;
}
