/*
 * Restores one backup off the calling thread: events are restored first, then labels, and the
 * outcome goes back to the sync task under the caller's key.
 */
package com.tt.timeline.backup;

import com.tt.timeline.model.Backup;

import org.json.JSONException;

class BackupRestoreTask implements Runnable {
    final SyncTask syncTask;
    private final Backup backup;
    private final String key;

    BackupRestoreTask(SyncTask syncTask, Backup backup, String key) {
        this.syncTask = syncTask;
        this.backup = backup;
        this.key = key;
    }

    @Override
    public void run() {

        try {
            syncTask.restoreEvents(backup);
            syncTask.restoreLabels(backup);

            syncTask.notifyResult(key, true);
        } catch (JSONException e) {
            syncTask.notifyResult(key, false);
        }
    }
}
