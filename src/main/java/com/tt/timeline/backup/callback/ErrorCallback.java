/*
 * Declares one hook that receives an error as a plain message string.
 */
package com.tt.timeline.backup.callback;

public interface ErrorCallback {
    void onError(String error);
}
