/*
 * Receives the outcome of a bitmap save, which EventActions delivers on the main thread.
 */
package com.tt.timeline.photo;

public interface PhotoCallback {
    void onSaved(String filePath);

    void onError();
}
