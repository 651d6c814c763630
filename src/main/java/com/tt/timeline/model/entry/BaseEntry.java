package com.tt.timeline.model.entry;

public class BaseEntry {
    /**
     * kind tells the subclasses apart; its values are set by the callers.
     */
    public int kind;
}
