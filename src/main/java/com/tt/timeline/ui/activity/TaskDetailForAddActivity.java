/*
 * Add mode of the task detail form. createIntent packs the Schedule, the widget flag and the
 * context day under the keys that readExtras reads back. On confirm, saveTask fills every field of
 * the new Schedule from the form and the current time. submitTask then inserts it asynchronously,
 * posts its notification and returns an INSERT result before closing.
 */
package com.tt.timeline.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.tt.timeline.R;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.ui.widget.DialogBuilder;
import com.tt.timeline.util.DateUtils;

import java.util.Calendar;

public class TaskDetailForAddActivity extends TaskDetailActivity {

    public static void start(Context context, Schedule timeBean, boolean fromWidget, Calendar
            contextCal) {
        // Goes through createIntent so both entry points use the same extras.
        final Intent intent = createIntent(context, timeBean, fromWidget, contextCal);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, Schedule timeBean, boolean fromWidget, Calendar
            contextCal) {
        final Intent intent = new Intent(context, TaskDetailForAddActivity.class);
        intent.putExtra("timebean", timeBean);
        intent.putExtra("is_from_widget", fromWidget);
        intent.putExtra("context_cal", contextCal);
        return intent;
    }

    @Override
    protected boolean isAddMode() {
        return true;
    }

    @Override
    protected void confirmDiscard() {
        // Cancel only dismisses the dialog. Confirming closes the screen, and the new task is
        // never saved.
        new DialogBuilder(this)
                .setTitle(R.string.dialog_discard_title_for_add)
                .setMessage(R.string.dialog_discard_message_for_add)
                .setNegativeButton(R.string.dialog_discard_negative, new TaskAddDismissListener(this))
                .setPositiveButton(R.string.dialog_discard_positive, new TaskAddConfirmListener(this))
                .build()
                .show();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.new_item);
    }

    @Override
    protected void saveTask() {
        timeBean.setContent(String.valueOf(titleEdit.getText()));
        // The priority spinner position is turned into a stored priority with toPriority, so
        // position 0 stores 1.
        timeBean.setPriority(toPriority(prioritySpinner.getSelectedItemPosition()));
        timeBean.setDeadline(calendar.getTimeInMillis());
        // The alarm fires at the deadline itself. 0 means no alarm.
        timeBean.setAlarm(alarmView.isChecked() ? calendar.getTimeInMillis() : 0);
        timeBean.setCreated(DateUtils.currentTimeMillis());
        timeBean.setStart(DateUtils.currentTimeMillis());
        timeBean.setSyncState(1);
        timeBean.setEnd(0L);
        timeBean.setTitle("");
        timeBean.setState(0);
        timeBean.setIsDelete(0);
        // Set last so the rule is built after the deadline has been written into timeBean.
        timeBean.setRrule(buildRecurrenceRule());
    }

    @Override
    protected void submitTask() {
        // Inserts into the "time" table while holding TimelineDao.timeLock. The callback runs only
        // after the insert has finished.
        new TaskAddCallback(this, "time", "created", TimelineDao.timeLock)
                .execute(ScheduleMapper.toContentValues(timeBean));
    }

}
