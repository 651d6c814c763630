package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.tt.timeline.AppConstant;
import com.tt.timeline.R;
import com.tt.timeline.model.entry.IntEntry;
import com.tt.timeline.data.task.UpdateTask;
import com.tt.timeline.util.MiscUtils;
import com.tt.timeline.util.ScheduleNotifier;

/**
 * Completion callback for saving an edited task; on success it refreshes the task's notification,
 * alarms and widgets, returns an EDIT result and closes the editor.
 */
class TaskDetailSaveCallback extends UpdateTask {

    private final TaskDetailForEditActivity activity;

    TaskDetailSaveCallback(TaskDetailForEditActivity activity, String tableName, Object lock) {
        super(tableName, lock);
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
     * Runs after the update succeeds; the task on the activity is the one just saved.
     */
    @Override
    protected void handleResult(IntEntry result) {
        // The notification is rebuilt from the values just saved; it logs the task and resets the
        // alarms, because the edit may have changed the deadline they were scheduled from, and
        // updates the widgets.
        ScheduleNotifier.notifyTaskEdited(activity, activity.timeBean);
        // refresh list
        final Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra(AppConstant.RefreshKey.REFRESH_TYPE, AppConstant.RefreshType.EDIT);
        intent.setAction(MiscUtils.getString(R.string.action_refresh));
        activity.setResult(Activity.RESULT_OK, intent);
        // Finishing comes last so the widget update still has a live context.
        activity.finish();
    }

}
