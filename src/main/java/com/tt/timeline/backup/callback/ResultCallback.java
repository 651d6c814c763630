package com.tt.timeline.backup.callback;

public interface ResultCallback {
    /**
     * email names the account acted on; success reports whether the operation finished.
     */
    void onResult(String email, boolean success);
}
