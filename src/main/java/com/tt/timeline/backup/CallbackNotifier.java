package com.tt.timeline.backup;

/**
 * Carries one result so deliverResult can run later, wherever this Runnable is posted.
 */
class CallbackNotifier implements Runnable {
    final SyncTask manager;
    private final String key;
    private final boolean success;

    CallbackNotifier(SyncTask manager, String key, boolean success) {
        this.manager = manager;
        this.key = key;
        this.success = success;
    }

    @Override
    public void run() {
        manager.deliverResult(key, success);
    }
}
