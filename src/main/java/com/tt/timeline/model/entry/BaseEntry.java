package com.tt.timeline.model.entry;

public class BaseEntry {
    /**
     * kind is the outcome of the load: 0 is success, any other value an error code for onError.
     */
    public int kind;
}
