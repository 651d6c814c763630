package com.tt.timeline.backup.callback;

public interface ResultListener {
    /**
     * email names the account acted on; success reports whether the operation finished.
     */
    void onResult(String email, boolean success);
}
