/*
 * Edit mode of the task detail form for a Schedule that already exists. saveTask overwrites only
 * the fields the form edits. Creation time, start, end, sync and delete flags keep the values the
 * Schedule had in the intent. submitTask updates the row matching its id asynchronously, refreshes
 * its notification and returns an EDIT result before closing.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.tt.timeline.AppConstant;
import com.tt.timeline.R;
import com.tt.timeline.data.AsyncUpdateTask;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.ui.widget.DialogBuilder;
import com.tt.timeline.util.MiscUtils;
import com.tt.timeline.util.ScheduleNotifier;

import java.util.Calendar;

public class TaskDetailForEditActivity extends TaskDetailActivity {

    public static void start(Context context, Schedule timeBean, boolean fromWidget, Calendar
            contextCal) {
        final Intent intent = createIntent(context, timeBean, fromWidget, contextCal);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, Schedule timeBean, boolean fromWidget, Calendar
            contextCal) {
        final Intent intent = new Intent(context, TaskDetailForEditActivity.class);
        intent.putExtra("timebean", timeBean);
        intent.putExtra("is_from_widget", fromWidget);
        intent.putExtra("context_cal", contextCal);
        return intent;
    }

    @Override
    protected boolean isAddMode() {
        return false;
    }

    @Override
    protected void confirmDiscard() {
        // Cancel only dismisses the dialog. Confirming closes the screen without writing the
        // edits.
        new DialogBuilder(this)
                .setTitle(R.string.dialog_discard_title_for_edit)
                .setMessage(R.string.dialog_discard_message_for_edit)
                .setNegativeButton(R.string.dialog_discard_negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(R.string.dialog_discard_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaskDetailForEditActivity.this.finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.edit_item);
    }

    @Override
    protected void saveTask() {
        timeBean.setDeadline(calendar.getTimeInMillis());
        timeBean.setContent(String.valueOf(titleEdit.getText()));
        timeBean.setPriority(toRepeatType(prioritySpinner.getSelectedItemPosition()));
        // 0L clears the alarm. Otherwise it fires at the edited deadline.
        timeBean.setAlarm(alarmView.isChecked() ? calendar.getTimeInMillis() : 0L);
        // Built after setDeadline, so a monthly or yearly rule takes its day from the edited date.
        timeBean.setRrule(buildRecurrenceRule());
    }

    @Override
    protected void submitTask() {
        // Targets only the row whose _id equals the task's row id.
        final String where = "_id = " + timeBean.getRowId();
        new AsyncUpdateTask("time", TimelineDao.timeLock) {

            @Override
            protected void onUpdateCompleted(int token, Object cookie, int result) {
                // Runs after the update finishes, so the notification is rebuilt from the values
                // just saved.
                ScheduleNotifier.updateNotification(TaskDetailForEditActivity.this, timeBean);
                // refresh list
                final Intent intent = new Intent(
                        TaskDetailForEditActivity.this, MainActivity.class);
                intent.putExtra(AppConstant.RefreshKey.REFRESH_TYPE,
                        AppConstant.RefreshType.EDIT);
                intent.setAction(
                        MiscUtils.getString(R.string.action_refresh));

                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        }.execute(ScheduleMapper.toContentValues(timeBean), where);
    }
}
