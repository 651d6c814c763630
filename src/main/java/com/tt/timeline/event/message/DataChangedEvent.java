package com.tt.timeline.event.message;

/**
 * Message that the tasks changed, so the lists and the app widgets need an update
 */
public class DataChangedEvent {
    /**
     * Carries no data; subscribers react to its type alone.
     */
    public DataChangedEvent() {
        super();
    }
}
