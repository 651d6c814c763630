package com.tt.timeline.photo;

/**
 * Callback for asynchronous URL loads.
 */
public interface LoadCallback {
    /**
     * Receives the response body when the load succeeds.
     */
    void onSuccess(String data);

    /**
     * Receives the HTTP status code whenever it differs from 200.
     */
    void onError(int statusCode);
}
