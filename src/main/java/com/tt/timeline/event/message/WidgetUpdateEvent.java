package com.tt.timeline.event.message;

/**
 * Message that indicates an update is needed for the app widgets
 */
public class WidgetUpdateEvent {
    /**
     * Carries no data; subscribers react to its type alone.
     */
    public WidgetUpdateEvent() {
        super();
    }
}
