/*
 * Inserts one row in the background. doLoad passes the table, the null-column argument, the
 * ContentValues in the first parameter and the caller's lock to the shared TimelineDao. The
 * resulting LongEntry goes to the subclass through onSuccess and handleResult.
 */
package com.tt.timeline.data.task;

import android.content.ContentValues;

import com.tt.timeline.photo.LoadingTask;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.model.entry.BaseEntry;
import com.tt.timeline.model.entry.LongEntry;

public abstract class InsertTask extends LoadingTask {
    private String nullColumnHack;
    private Object lock;

    public InsertTask(String table, String nullColumnHack, Object lock) {
        super(table);
        this.nullColumnHack = nullColumnHack;
        this.lock = lock;
    }

    protected abstract void handleResult(LongEntry result);

    @Override
    protected BaseEntry doLoad(Object... params) {
        LongEntry entry = new LongEntry();

        // kind: 0 = success, 1 = failure, 2 = no input
        if (params == null || params.length == 0) {
            entry.kind = 2;
            return entry;
        }

        // The first parameter must be a ContentValues or the cast throws; any further parameters
        // are ignored.
        entry.rowId = TimelineDao.getInstance().insertRow(table, nullColumnHack, (ContentValues) params[0], lock);
        // A row id of -1 marks failure; any other id, including 0, counts as success.
        if (entry.rowId == -1) {
            entry.kind = 1;
        } else {
            entry.kind = 0;
        }
        return entry;
    }

    @Override
    public void onSuccess(BaseEntry result) {
        handleResult((LongEntry) result);
    }
}
