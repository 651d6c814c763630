/*
 * Pairs a single int result with the kind outcome from BaseEntry.
 */
package com.tt.timeline.model.entry;

public class IntEntry extends BaseEntry {
    public int value;
}
