/*
 * Packages a keyed result as a Runnable, so the sync task's deliverResult can be posted and run
 * later on whichever thread executes it.
 */
package com.tt.timeline.backup;

class CallbackNotifier implements Runnable {
    final SyncTask syncTask;
    private final String key;
    private final boolean success;

    CallbackNotifier(SyncTask syncTask, String key, boolean success) {
        this.syncTask = syncTask;
        this.key = key;
        this.success = success;
    }

    @Override
    public void run() {
        syncTask.deliverResult(key, success);
    }
}
