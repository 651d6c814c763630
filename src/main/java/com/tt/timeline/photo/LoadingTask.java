/*
 * Template for AsyncTask loads that yield a BaseEntry. onPreExecute shows the progress bar if one
 * is set, and doInBackground runs fetchData. onPostExecute passes the result to handleResult,
 * which hides the bar and calls onSuccess or onError according to the entry's kind.
 */
package com.tt.timeline.photo;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.tt.timeline.model.entry.BaseEntry;
import com.tt.timeline.storage.TimelineDao;

/**
 * Base class for tasks that load a {@link BaseEntry}
 * in the background and report success or failure.
 */
public abstract class LoadingTask extends
        AsyncTask {

    private ProgressBar progressBar;

    protected String table;

    public LoadingTask(String table) {
        this.table = table;
    }

    protected BaseEntry fetchData(Object... args) {
        // When the DAO is not ready, doLoad is skipped and an entry with kind 1 is returned, so
        // the subclass gets onError(1).
        if (!TimelineDao.getInstance().isReady()) {
            BaseEntry entry = new BaseEntry();
            entry.kind = 1;
            return entry;
        }
        return doLoad(args);
    }

    public abstract void onError(int kind);

    /**
     * Progress of the work; subclasses that show it override this.
     */
    public void onProgress(int progress) {
    }

    protected void handleResult(BaseEntry result) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Kind 0 means success and any other kind goes to onError. The result must be non-null
        // here, so doLoad must not return null.
        if (result.kind == 0) {
            onSuccess(result);
        } else {
            onError(result.kind);
        }
    }

    protected abstract BaseEntry doLoad(Object... args);

    public abstract void onSuccess(BaseEntry item);

    @Override
    protected Object doInBackground(Object... args) {
        return fetchData(args);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((BaseEntry) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
