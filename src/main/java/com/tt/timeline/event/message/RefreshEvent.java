package com.tt.timeline.event.message;

/**
 * Event posted to request a refresh.
 */
public class RefreshEvent {
}
