/*
 * Edit mode of the task detail form for a Schedule that already exists. saveTask overwrites only
 * the fields the form edits. Creation time, start, end, sync and delete flags keep the values the
 * Schedule had in the intent. submitTask updates the row matching its id asynchronously, refreshes
 * its notification and returns an EDIT result before closing.
 */
package com.tt.timeline.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.tt.timeline.R;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.ui.widget.DialogBuilder;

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
                .setNegativeButton(R.string.dialog_discard_negative, new TaskEditDismissListener(this))
                .setPositiveButton(R.string.dialog_discard_positive, new TaskDetailDismissListener(this))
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
        timeBean.setPriority(toPriority(prioritySpinner.getSelectedItemPosition()));
        // 0L clears the alarm. Otherwise it fires at the edited deadline.
        timeBean.setAlarm(alarmView.isChecked() ? calendar.getTimeInMillis() : 0L);
        // Built after setDeadline, so a monthly or yearly rule takes its day from the edited date.
        timeBean.setRrule(buildRecurrenceRule());
    }

    @Override
    protected void submitTask() {
        // Targets only the row whose _id equals the task's row id.
        final String where = "_id = " + timeBean.getRowId();
        new TaskDetailSaveCallback(this, "time", TimelineDao.timeLock)
                .execute(ScheduleMapper.toContentValues(timeBean), where);
    }
}
