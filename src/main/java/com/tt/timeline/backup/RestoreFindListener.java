/*
 * Takes the reply to a Bmob backup query and turns it into either a finished result or a restore
 * started on the sync task.
 */
package com.tt.timeline.backup;

import cn.bmob.v3.listener.FindListener;

import com.tt.timeline.model.Backup;

import java.util.List;

/**
 * Routes a backup query result back to the sync task under the same key.
 */
class RestoreFindListener extends FindListener<Backup> {
    final SyncTask syncTask;
    private final String key;

    RestoreFindListener(SyncTask syncTask, String key) {
        this.syncTask = syncTask;
        this.key = key;
    }

    @Override
    public void onError(int code, String msg) {
        // The error code and message are dropped; any query error is reported only as failure.
        syncTask.deliverResult(key, false);
    }

    @Override
    public void onSuccess(List<Backup> backups) {
        // With no backups there is nothing to restore, so this counts as success. Otherwise
        // pickLatest chooses one and a sync thread starts for it under the same key.
        if (backups == null || backups.isEmpty()) {
            syncTask.deliverResult(key, true);
        } else {
            syncTask.startSyncThread(key,syncTask.pickLatest(backups));
        }
    }
}
