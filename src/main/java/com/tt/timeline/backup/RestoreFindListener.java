package com.tt.timeline.backup;

import cn.bmob.v3.listener.FindListener;

import com.tt.timeline.model.Backup;

import java.util.List;

/**
 * Routes a backup query result back to the manager under the same key.
 */
class RestoreFindListener extends FindListener<Backup> {
    final SyncTask manager;
    private final String key;

    RestoreFindListener(SyncTask manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onError(int code, String msg) {
        manager.deliverResult(key, false);
    }

    @Override
    public void onSuccess(List<Backup> backups) {
        // A null or empty result means no backup exists; that counts as success with nothing to
        // restore.
        if (backups == null || backups.isEmpty()) {
            manager.deliverResult(key, true);
        } else {
            manager.startSyncThread(key,manager.pickLatest(backups));
        }
    }
}
