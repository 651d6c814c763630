/*
 * Queries one table in the background over a column list fixed at construction. doLoad picks one
 * of three TimelineDao queries by how many parameters it gets, and the resulting CursorEntry
 * reaches the subclass through onSuccess and handleResult.
 */
package com.tt.timeline.data.task;

import com.tt.timeline.photo.LoadingTask;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.model.entry.BaseEntry;
import com.tt.timeline.model.entry.CursorEntry;

public abstract class QueryTask extends LoadingTask {
    private String[] columns;

    public QueryTask(String table, String[] columns) {
        super(table);
        this.columns = columns;
    }

    protected abstract void handleResult(CursorEntry entry);

    @Override
    protected BaseEntry doLoad(Object... params) {
        CursorEntry entry = new CursorEntry();

        // No parameters reads the columns unfiltered, and one parameter is used as a selection.
        // Two or more use the first two as strings, so a third is ignored.
        if (params == null || params.length == 0) {
            entry.cursor = TimelineDao.getInstance().queryColumns(table, columns);
        } else if (params.length == 1) {
            entry.cursor = TimelineDao.getInstance().queryWhere(table, columns, String.valueOf(params[0]));
        } else {
            entry.cursor = TimelineDao.getInstance().queryFiltered(table, columns, String.valueOf(params[0]), String.valueOf(params[1]));
        }
        // kind: 0 = success, 1 = failure
        if (entry.cursor != null) {
            // Success only means a cursor came back, even if it holds no rows.
            entry.kind = 0;
        } else {
            entry.kind = 1;
        }
        return entry;
    }

    @Override
    public void onSuccess(BaseEntry result) {
        handleResult((CursorEntry) result);
    }
}
