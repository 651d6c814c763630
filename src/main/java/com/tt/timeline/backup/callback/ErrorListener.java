/*
 * Declares one hook for an error message, shaped like ErrorCallback but kept as a separate type.
 */
package com.tt.timeline.backup.callback;

public interface ErrorListener {
    void onError(String error);
}
