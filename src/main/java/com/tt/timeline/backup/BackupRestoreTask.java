package com.tt.timeline.backup;

import com.tt.timeline.model.Backup;

import org.json.JSONException;

/**
 * Runs off the caller's thread; reports through notifyResult rather than delivering directly.
 */
class BackupRestoreTask implements Runnable {
    final SyncTask manager;
    private final Backup backup;
    private final String key;

    BackupRestoreTask(SyncTask manager, Backup backup, String key) {
        this.manager = manager;
        this.backup = backup;
        this.key = key;
    }

    @Override
    public void run() {

        try {
            // Events are restored before labels; a JSONException in either reports failure for the
            // whole restore.
            manager.restoreEvents(backup);
            manager.restoreLabels(backup);

            manager.notifyResult(key, true);
        } catch (JSONException e) {
            manager.notifyResult(key, false);
        }
    }
}
