package com.tt.timeline.sync;

import com.tt.timeline.backup.callback.ResultListener;

/**
 * Result of a sync that only cares about success: each successful result calls onResultOk with
 * the number of successful results so far; a failure is dropped, so the sync is tried again later.
 */
public abstract class UpdateResult implements ResultListener {
    private int times;

    protected abstract void onResultOk(int times);

    @Override
    public void onResult(String email, boolean success) {
        if (success) {
            onResultOk(++times);
        }
    }
}
