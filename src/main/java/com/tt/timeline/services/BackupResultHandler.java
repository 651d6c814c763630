/*
 * Forwards the backup outcome to its BackupService, dropping the email, so the service can notify
 * and stop itself.
 */
package com.tt.timeline.services;

import com.tt.timeline.backup.callback.ResultCallback;

/** 回调 */
class BackupResultHandler
        implements ResultCallback {

    final BackupService service;

    BackupResultHandler(BackupService backupService) {
        this.service = backupService;
    }

    @Override
    public void onResult(String email, boolean success) {
        service.notifyResult(success);
    }
}
