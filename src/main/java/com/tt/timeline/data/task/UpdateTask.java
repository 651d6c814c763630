/*
 * Updates one table in the background. doLoad writes the ContentValues in the first argument
 * through the shared TimelineDao under the caller's lock, either without a selection or with the
 * second argument as the selection. The IntEntry reaches the subclass through onSuccess and
 * handleResult.
 */
package com.tt.timeline.data.task;

import android.content.ContentValues;

import com.tt.timeline.photo.LoadingTask;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.model.entry.BaseEntry;
import com.tt.timeline.model.entry.IntEntry;

public abstract class UpdateTask extends LoadingTask {
    private Object lock;

    public UpdateTask(String table, Object lock) {
        super(table);
        this.lock = lock;
    }

    protected abstract void handleResult(IntEntry entry);

    @Override
    protected BaseEntry doLoad(Object... args) {
        IntEntry entry = new IntEntry();

        // args[0] holds the values, args[1] an optional selection
        if (args == null || args.length < 2 || "".equals(args[1])) {
            // With fewer than two arguments, or an empty-string second one, the update runs
            // without a selection.
            entry.value = TimelineDao.getInstance().updateTable(table, (ContentValues) args[0], lock);
        } else {
            entry.value = TimelineDao.getInstance().updateTable(table, (ContentValues) args[0], String.valueOf(args[1]), lock);
        }

        // kind: 0 = success, 1 = failure
        if (entry.value > 0) {
            // Unlike DeleteTask, zero changed rows counts as failure here, so only a positive
            // count succeeds.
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
