/*
 * Update task that setEventEnd runs to write an event's new end time. On success it resets alarms
 * and refreshes the widget so both see the new end; on failure it shows a toast.
 */
package com.tt.timeline.photo;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.entry.IntEntry;
import com.tt.timeline.data.task.UpdateTask;
import com.tt.timeline.util.ToastUtils;

class ClearEventCallback extends UpdateTask {
    ClearEventCallback(String table, Object lock) {
        super(table, lock);
    }

    @Override
    protected void handleResult(IntEntry result) {
        EventPoster.resetAlarms();
        EventPoster.postWidgetUpdate(TimeLineApp.getInstance());
    }

    @Override
    public void onError(int kind) {
        ToastUtils.showShort(TimeLineApp.getInstance(), R.string.toast_mod_event);
    }
}
