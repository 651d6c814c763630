package com.tt.timeline.event.message;

/**
 * Event posted to signal a reset.
 */
public class ResetEvent {

}
