package com.tt.timeline.ui.activity;

import com.tt.logging.Logger;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.entry.IntEntry;
import com.tt.timeline.data.task.UpdateTask;
import com.tt.timeline.util.DateUtils2;

/**
 * Completion callback for saving an edited task; on success it refreshes alarms and widgets and
 * closes the editor.
 */
class TaskDetailSaveCallback extends UpdateTask {

    private final TaskDetailForEditActivity activity;

    TaskDetailSaveCallback(TaskDetailForEditActivity activity, String tip, Object param) {
        super(tip, param);
        this.activity = activity;
    }

    /**
     * Failures are ignored here, so the editor stays open with the user's edits intact.
     */
    @Override
    public void onError(int code) {
        // Empty
    }

    /**
     * Runs after the update succeeds; the task on the activity is read for the log line.
     */
    @Override
    protected void handleResult(IntEntry result) {
        Logger.logClassVerbose(TaskDetailForEditActivity.class, "编辑任务：" + activity.task.getContent()
                + "时间：" + DateUtils2.formatMillis(activity.task.getDeadline()));
        // Alarms are reset because the edit may have changed the deadline they were scheduled
        // from.
        EventPoster.resetAlarms();
        EventPoster.postWidgetUpdate(activity);
        // Finishing comes last so the widget update still has a live context.
        activity.finish();
    }

}
