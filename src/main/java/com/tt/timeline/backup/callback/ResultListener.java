package com.tt.timeline.backup.callback;

public interface ResultListener {
    /**
     * file names the file acted on; success reports whether the operation finished.
     */
    void onResult(String file, boolean success);
}
