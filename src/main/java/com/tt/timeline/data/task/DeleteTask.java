/*
 * Deletes rows from one table in the background. doLoad either empties the table or deletes the
 * rows matched by the first parameter, in both cases through the shared TimelineDao under the
 * caller's lock. The resulting IntEntry reaches the subclass through onSuccess and then
 * handleResult.
 */
package com.tt.timeline.data.task;

import com.tt.timeline.photo.LoadingTask;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.model.entry.BaseEntry;
import com.tt.timeline.model.entry.IntEntry;

public abstract class DeleteTask extends LoadingTask {
    private Object lock;

    public DeleteTask(String table, Object lock) {
        super(table);
        this.lock = lock;
    }

    protected abstract void handleResult(IntEntry result);

    @Override
    protected BaseEntry doLoad(Object... params) {
        IntEntry entry = new IntEntry();

        // With no parameters, or an empty-string first one, the whole table is cleared; anything
        // else is turned into a string and used as the row selection.
        if (params == null || params.length == 0 || "".equals(params[0])) {
            entry.value = TimelineDao.getInstance().clearTable(table, lock);
        } else {
            entry.value = TimelineDao.getInstance().deleteRows(table, String.valueOf(params[0]), lock);
        }
        // kind: 0 = success, 1 = failure
        if (entry.value >= 0) {
            // A count of zero still counts as success; only a negative value from the DAO marks
            // failure.
            entry.kind = 0;
        } else {
            entry.kind = 1;
        }
        return entry;
    }

    @Override
    public void onSuccess(BaseEntry result) {
        handleResult((IntEntry) result);
    }
}
