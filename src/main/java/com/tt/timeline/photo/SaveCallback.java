package com.tt.timeline.photo;

/**
 * Callback notified whether an event change succeeded.
 */
public interface SaveCallback {
    /**
     * success is true only when the change task completed without error.
     */
    void onResult(boolean success);
}
