/*
 * Delete task behind confirmDeleteEvent's dialog. On success it resets alarms, refreshes the
 * widget through the activity and reports true; on failure it shows a toast and reports false. The
 * SaveCallback may be null, and then only the alarm, widget and toast work happens.
 */
package com.tt.timeline.photo;

import android.app.Activity;

import com.tt.timeline.R;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.entry.IntEntry;
import com.tt.timeline.data.task.DeleteTask;
import com.tt.timeline.util.ToastUtils;

class SaveEventCallback extends DeleteTask {
    private final Activity activity;
    private final SaveCallback callback;

    SaveEventCallback(String table, Object lock, Activity activity,
            SaveCallback callback) {
        super(table, lock);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void handleResult(IntEntry result) {
        EventPoster.resetAlarms();
        EventPoster.postWidgetUpdate(activity);
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public void onError(int kind) {
        ToastUtils.showShort(activity, R.string.toast_save_event);
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
