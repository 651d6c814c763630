/*
 * Shared base for the add and edit screens of a Schedule. initView reads the Schedule and its
 * context day from the intent, finds the views, loads the task's values into them and only then
 * attaches the listeners. The form edits the calendar field and the widgets. Nothing is written to
 * timeBean until the confirm action runs, and then saveTask (subclass) copies the form into
 * timeBean and submitTask (subclass) stores it. Priority, repeat choice and weekday codes are
 * turned between spinner positions and stored values by small mapping helpers. buildRecurrenceRule
 * turns the repeat spinner and the weekday boxes into the rule string.
 */
package com.tt.timeline.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tt.rrule.RRuleWriter;
import com.tt.rrule.Recurrence;
import com.tt.rrule.model.DailyRule;
import com.tt.rrule.model.MonthlyRule;
import com.tt.rrule.model.WeeklyRule;
import com.tt.rrule.model.YearlyRule;
import com.tt.timeline.AppConstant;
import com.tt.timeline.R;
import com.tt.timeline.photo.EventActions;
import com.tt.timeline.photo.SaveCallback;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.event.UpdateTimeEvent;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.sort.IconHelper;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.ui.adapter.CompleteOption;
import com.tt.timeline.ui.adapter.CompleteOptionAdapter;
import com.tt.timeline.ui.widget.AlarmCheckedListener;
import com.tt.timeline.ui.widget.AlarmView;
import com.tt.timeline.ui.widget.CheckChangedListener;
import com.tt.timeline.ui.widget.CompleteCheckBox;
import com.tt.timeline.ui.widget.ViewHeightWrapper;
import com.tt.timeline.ui.widget.meterialedittext.MaterialEditText;
import com.tt.timeline.util.DateUtils;
import com.tt.timeline.util.DialogUtils;
import com.tt.timeline.util.SearchUtils;
import com.tt.timeline.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class TaskDetailActivity extends AbsActionbarActivity {

    /**
     * The form state lives in these fields: calendar holds the deadline being edited, timeBean is
     * the Schedule from the intent, and contextCal is the day the task is viewed for (null when
     * none was passed).
     */
    protected TextView dateView;
    protected TextView timeView;
    protected Spinner prioritySpinner;
    protected View colorView;
    protected Spinner repeatSpinner;
    protected LinearLayout weekdayLayout;
    protected CheckBox[] weekdayBoxes;
    protected AlarmView alarmView;
    protected MaterialEditText titleEdit;
    private ArrayAdapter<String> optionAdapter;
    /**
     * Deadline being edited, with seconds and milliseconds cleared by readExtras. The date and
     * time pickers change it in place.
     */
    protected Calendar calendar;
    protected Schedule timeBean;
    protected boolean fromWidget;
    /**
     * When null, the complete checkbox is hidden and its state is never loaded.
     */
    Calendar contextCal;
    protected CompleteCheckBox completeCheckBox;

    /**
     * Each label is formatted from the calendar field, so the list must be rebuilt whenever the
     * date changes. For example, March 5 gives the yearly label the day 5, and the second yearly
     * label 3 and 5, because MONTH is zero-based and +1 is added.
     */
    private List<String> buildOptionList(Calendar cal) {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.no_repetition));
        list.add(getString(R.string.weekly));
        list.add(getString(R.string.monthly));
        list.add(String.format(getString(R.string.yearly_pattern),
                calendar.get(Calendar.DATE)));
        list.add(String.format(getString(R.string.yearly_feb_29_pattern),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        return list;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void addAllCompat(ArrayAdapter<String> adapter,
                                     List<String> list) {
        // ArrayAdapter.addAll exists only from API 11 (Honeycomb), so older devices add the items
        // one at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            adapter.addAll(list);
        } else {
            for (String s : list) {
                adapter.add(s);
            }
        }
    }

    private void checkWeekdays(String[] days) {
        // Every box is cleared first, so only the given days end up checked. A null or empty array
        // leaves all seven unchecked.
        for (CheckBox cb : weekdayBoxes) {
            cb.setChecked(false);
        }
        if (days == null || days.length == 0) {
            return;
        }
        for (String day : days) {
            // A code other than MO..SU makes weekdayIndex throw IllegalArgumentException.
            weekdayBoxes[weekdayIndex(day)].setChecked(true);
        }
    }

    private boolean isCompletedOn(long end, Calendar cal) {
        // Delegates to IconHelper.isSameDayOrLater with the task's end time and the context day.
        // The result drives the complete checkbox state.
        return IconHelper.isSameDayOrLater(end, cal);
    }

    private int freqToIndex(String freq) {
        // Any frequency other than the four listed, including an empty string, selects position 0.
        return freq.equals("DAILY") ? 1 :
                freq.equals("WEEKLY") ? 2 :
                        freq.equals("MONTHLY") ? 3 :
                                freq.equals("YEARLY") ? 4 :
                                        0;
    }

    /**
     * Maps a stored priority to a priority spinner position: 1→0, 2→1, 3→2. Any other value also
     * gives 0.
     */
    private int toPriorityIndex(int priority) {
        int index;
        switch (priority) {
            case 1:
                index = 0;
                break;
            case 2:
                index = 1;
                break;
            case 3:
                index = 2;
                break;
            default:
                index = 0;
                break;
        }
        return index;
    }

    /**
     * Inverse of toPriorityIndex for the priority spinner: position 1→2, 2→3, anything else→1.
     * Round trip: priority 3 → position 2 → 3.
     */
    protected int toPriority(int spinnerIndex) {
        int priority;
        switch (spinnerIndex) {
            case 1:
                priority = 2;
                break;
            case 2:
                priority = 3;
                break;
            default:
                priority = 1;
                break;
        }
        return priority;
    }

    /**
     * Tracks whether the weekday row is shown. animateRepeatVisible compares against it so that it
     * only animates on a real change.
     */
    private boolean repeatVisible;

    /**
     * Sets the flag with no animation, for the initial load. Hiding forces the row height to 0.
     * Showing leaves the layout height as it is.
     */
    private void setRepeatVisible(boolean b) {
        this.repeatVisible = b;
        if (!b) {
            weekdayLayout.getLayoutParams().height = 0;
        }
    }

    /**
     * Codes map Monday-first to the positions of weekdayBoxes, 0 to 6.
     */
    private int weekdayIndex(String day) {
        int index;
        if (day.equals("MO")) {
            index = 0;
        } else if (day.equals("TU")) {
            index = 1;
        } else if (day.equals("WE")) {
            index = 2;
        } else if (day.equals("TH")) {
            index = 3;
        } else if (day.equals("FR")) {
            index = 4;
        } else if (day.equals("SA")) {
            index = 5;
        } else if (day.equals("SU")) {
            index = 6;
        } else {
            throw new IllegalArgumentException("weekday not exist");
        }
        return index;
    }

    /**
     * Inverse of weekdayIndex. Position 4 gives "FR", and a position outside 0..6 throws.
     */
    private String weekdayCode(int i) {
        switch (i) {
            case 0:
                return "MO";
            case 1:
                return "TU";
            case 2:
                return "WE";
            case 3:
                return "TH";
            case 4:
                return "FR";
            case 5:
                return "SA";
            case 6:
                return "SU";
            default:
                throw new IllegalArgumentException("no such weekday pos");
        }
    }

    void animateRepeatVisible(boolean repeatVisible) {
        // Does nothing when the row is already in the requested state, which avoids animating from
        // a height it does not have.
        if (this.repeatVisible != repeatVisible) {
            this.repeatVisible = repeatVisible;

            ViewHeightWrapper vhw = new ViewHeightWrapper(weekdayLayout);
            // The measured full height is the end point when expanding and the start point when
            // collapsing. The animation runs for 250 ms through ViewHeightWrapper's height
            // property.
            int h = SearchUtils.measureHeight(weekdayLayout);
            ObjectAnimator an;
            if (repeatVisible)
                an = ObjectAnimator.ofInt(vhw, "height", 0, h);
            else
                an = ObjectAnimator.ofInt(vhw, "height", h, 0);
            an.setDuration(250);
            an.start();
        }
    }

    private void fillTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            this.titleEdit.setText("");

        } else {
            titleEdit.setText(title);
            // Puts the cursor after the last character so typing appends to the existing title.
            titleEdit.setSelection(title.length());
        }
    }

    private void readExtras() {
        // The intent must carry a Schedule under "timebean". It is dereferenced on the next lines,
        // with no null check.
        this.timeBean = (Schedule) getIntent().getSerializableExtra("timebean");
        this.calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeBean.getDeadline());
        // Seconds and milliseconds are zeroed because the pickers set only date, hour and minute.
        // Stored deadlines and alarms then fall on whole minutes.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);

        fromWidget = getIntent().getBooleanExtra("is_from_widget", false);
        contextCal = (Calendar) getIntent().getSerializableExtra("context_cal");
    }

    private void findViews() {
        dateView = (TextView) findViewById(R.id.task_detail_date);
        timeView = (TextView) findViewById(R.id.task_detail_time);
        prioritySpinner = (Spinner) findViewById(R.id.task_detail_priority);
        colorView = findViewById(R.id.task_detail_color);
        repeatSpinner = (Spinner) findViewById(R.id.task_detail_repeat_by);
        weekdayLayout = (LinearLayout) findViewById(R.id.task_detail_weekday);
        weekdayBoxes = new CheckBox[7];
        weekdayBoxes[0] = (CheckBox) findViewById(R.id.task_detail_weekday_mo);
        weekdayBoxes[1] = (CheckBox) findViewById(R.id.task_detail_weekday_tu);
        weekdayBoxes[2] = (CheckBox) findViewById(R.id.task_detail_weekday_we);
        weekdayBoxes[3] = (CheckBox) findViewById(R.id.task_detail_weekday_th);
        weekdayBoxes[4] = (CheckBox) findViewById(R.id.task_detail_weekday_fr);
        weekdayBoxes[5] = (CheckBox) findViewById(R.id.task_detail_weekday_sa);
        weekdayBoxes[6] = (CheckBox) findViewById(R.id.task_detail_weekday_su);
        alarmView = (AlarmView) findViewById(R.id.task_detail_alarm);
        titleEdit = (MaterialEditText) findViewById(R.id.task_detail_title);
        completeCheckBox = (CompleteCheckBox) findViewById(R.id.complete_checkbox);
        // The completion checkbox appears only when editing with a context day. It is gone in add
        // mode and whenever contextCal is null.
        completeCheckBox.setVisibility(isAddMode() || contextCal == null ? View.GONE :
                View.VISIBLE);
    }

    private void bindListeners() {
        dateView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(
                        TaskDetailActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set(year, month, day) keeps the hour and minute already in
                                // calendar, so changing the date keeps the time.
                                calendar.set(year, monthOfYear, dayOfMonth);
                                dateView.setText(DateUtils.formatSlashDate(calendar.getTimeInMillis()));
                                // The repeat labels contain the day and month, so they are rebuilt
                                // for the new date.
                                refreshRepeatOptions();
                                if (alarmView.isChecked())
                                    alarmView.setSummary(DateUtils
                                            .formatSlashDateTime(calendar
                                                    .getTimeInMillis()));
                            }

                        }, calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DATE));
                dialog.show();
            }
        });
        timeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The final true makes the picker use a 24-hour clock.
                TimePickerDialog dialog = new TimePickerDialog(TaskDetailActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendar.set(Calendar.MINUTE, minute);
                                timeView.setText(DateUtils.formatTime(calendar.getTimeInMillis()));
                                if (alarmView.isChecked())
                                    alarmView.setSummary(DateUtils
                                            .formatSlashDateTime(calendar
                                                    .getTimeInMillis()));
                            }
                        }, calendar.get(Calendar.HOUR_OF_DAY), calendar
                        .get(Calendar.MINUTE), true);
                dialog.show();
            }
        });

        prioritySpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        // 级别
                        colorView.setBackgroundResource(IconHelper
                                .getIconRes(TaskDetailActivity.this,
                                        position + 1));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        repeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Only position 2 expands the weekday row. Every other position collapses it.
                switch (position) {
                    case 0: // none
                    case 1: // daily
                        animateRepeatVisible(false);
                        break;
                    case 2: // weekly
                        animateRepeatVisible(true);
                        break;
                    case 3: // monthly
                    case 4: // annually
                        animateRepeatVisible(false);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        alarmView
                .setOnCheckedChangeListener(new AlarmCheckedListener() {
                    @Override
                    public void onCheckedChanged(AlarmView view, boolean checked) {
                        // Unchecking needs no checks. Only turning the alarm on is validated.
                        if (!checked)
                            return;
                        // check alarm time
                        if (calendar.getTimeInMillis() < System
                                .currentTimeMillis()) {
                            // late
                            ToastUtils.showLong(TaskDetailActivity.this,
                                    R.string.back_time);
                            alarmView.setCheckedWithoutAnimation(false);
                        } else {
                            alarmView.setSummary(DateUtils
                                    .formatSlashDateTime(calendar
                                            .getTimeInMillis()));
                            new TaskAlarmChangedListener(TaskDetailActivity.this).onCheckedChanged(view, true);
                        }
                    }
                });
        completeCheckBox.setOnCheckChangedListener(new CheckChangedListener() {

            @Override
            public void onCheckChanged(CompleteCheckBox view, boolean isChecked) {
                if (isChecked) {
                    // Stays "not done" until OK: a cancelled dialog stores nothing.
                    view.updateState(false);
                    DialogUtils.showCompletionDialog(TaskDetailActivity.this, new CompleteOptionAdapter
                            .OptionSelectionListener() {
                        @Override
                        public void onOptionSelected(CompleteOption option) {
                            if (option == CompleteOption.OK) {
                                // The completion time keeps the current time of day but takes the
                                // date fields from contextCal, so it is recorded on the day being
                                // viewed. Example: done at 14:30 while viewing March 5 gives March
                                // 5, 14:30.
                                long completed = DateUtils.setDateFields(DateUtils.currentTimeMillis(),
                                        contextCal.get(Calendar.DATE), contextCal.get(Calendar.MONTH),
                                        contextCal.get(Calendar.YEAR));
                                TimelineDao.getInstance()
                                           .updateCompletingTime(completed, timeBean);
                                // The event carries both the task and the context day so other
                                // screens can refresh that occurrence.
                                UpdateTimeEvent.send(new UpdateTimeEvent(timeBean, contextCal));
                                // a one-off task is reported back as done
                                if (timeBean.getRrule() == null
                                        || timeBean.getRrule().trim().length() == 0) {
                                    setResult(Activity.RESULT_OK);
                                }
                                finish();
                            }
                        }
                    });
                } else {
                    // Unchecking clears the completion by storing 0 and sends the same update
                    // event.
                    TimelineDao.getInstance()
                               .updateCompletingTime(0L, timeBean);
                    UpdateTimeEvent.send(new UpdateTimeEvent(timeBean, contextCal));
                }
            }
        });

    }

    private void loadTask() {
        // load task values
        dateView.setText(DateUtils.formatSlashDate(calendar.getTimeInMillis()));
        timeView.setText(DateUtils.formatTime(calendar.getTimeInMillis()));
        prioritySpinner.setSelection(toPriorityIndex(timeBean.getStatus()));
        colorView.setBackgroundResource(IconHelper.getIconRes(TaskDetailActivity.this,
                timeBean.getStatus()));
        // The adapter must exist before refreshRepeatOptions, which clears and fills it.
        optionAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item);
        repeatSpinner.setAdapter(optionAdapter);
        refreshRepeatOptions();
        // The stored rule is parsed together with the deadline to find the frequency that picks
        // the repeat spinner position.
        Recurrence r = new Recurrence(timeBean.getDeadline(), timeBean.getRrule());
        String freq = r.getFrequency();
        repeatSpinner.setSelection(freqToIndex(freq));
        if (freq.equals("DAILY"))
            setRepeatVisible(false);
        else if (freq.equals("WEEKLY")) {
            // For a weekly rule the rule is cast to WeeklyRule so its day codes can tick the
            // matching weekday boxes.
            WeeklyRule wr = (WeeklyRule) r.getRule();
            String[] days = wr.getDays();
            setRepeatVisible(true);
            checkWeekdays(days);
        } else if (freq.equals("MONTHLY"))
            setRepeatVisible(false);
        else if (freq.equals("YEARLY")) {
            setRepeatVisible(false);
        } else
            setRepeatVisible(false);
        // Any non-zero stored alarm time turns the alarm switch on.
        alarmView.setCheckedWithoutAnimation(timeBean.getAlarm() != 0);
        if (contextCal != null)
            completeCheckBox.updateState(isCompletedOn(timeBean.getEnd(), contextCal));
        fillTitle(timeBean.getContent());
    }

    /**
     * Used by loadTask and by the date picker. Clearing first keeps the list at five entries
     * instead of appending repeats.
     */
    final void refreshRepeatOptions() {
        optionAdapter.clear();
        addAllCompat(optionAdapter, buildOptionList(calendar));
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Reports only the first problem: the weekday check comes before the empty-title check.
     */
    private boolean validateForm() {
        boolean valid = false;
        final int repeatIndex = repeatSpinner.getSelectedItemPosition();
        // Position 2 is the one that shows the weekday row, and there a rule with no days is
        // refused.
        if (repeatIndex == 2 && noWeekdaySelected()) {
            ToastUtils.showShort(this, R.string.no_weekday);
        } else if (TextUtils.isEmpty(titleEdit.getText()))
            titleEdit.setError(getString(R.string.content_is_empty));
        else
            valid = true;
        return valid;
    }

    /**
     * Stops at the first checked box. All seven unchecked gives true.
     */
    private boolean noWeekdaySelected() {
        boolean selected = false;
        for (CheckBox cb : weekdayBoxes) {
            if (cb.isChecked()) {
                selected = true;
                break;
            }
        }
        return !selected;
    }

    @Override
    protected void initView(Bundle savedInstanceData) {
        // Order matters: findViews needs contextCal from readExtras, loadTask needs the views, and
        // listeners are attached only after the values are loaded.
        readExtras();
        findViews();
        loadTask();
        bindListeners();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        // The up arrow is hidden when the screen was opened from the widget.
        // (readExtras has not run yet: the base calls this before initView)
        getSupportActionBar().setDisplayHomeAsUpEnabled(!getIntent().getBooleanExtra("is_from_widget", false));
        toolbar.setTitle(getTitleText());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    protected abstract void confirmDiscard();

    protected abstract String getTitleText();

    protected abstract void saveTask();

    @Override
    public void onBackPressed() {
        // Back never closes directly. Each subclass decides through its own confirmation dialog.
        confirmDiscard();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_detail, menu);
        // SHOW_AS_ACTION_ALWAYS keeps the confirm action in the toolbar.
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_action_ok_edit), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        // Delete is offered only when editing an existing task.
        menu.findItem(R.id.menu_action_delete_edit).setVisible(!isAddMode());
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_action_ok_edit:
                if (validateForm()) {
                    // saveTask copies the form into timeBean before submitTask stores it.
                    // Reversing them would store the old values.
                    saveTask();
                    submitTask();
                }
                break;
            case R.id.menu_action_share:
                // share
                if (TextUtils.isEmpty(titleEdit.getText())) {
                    ToastUtils.showShort(this, R.string.container_empty_msg);
                } else {
                    DialogUtils.showShareChooserDialog(this, R.string.share_dialog_title,
                            String.format(getString(R.string.share_template), String.valueOf(titleEdit.getText())));
                }

                break;
            case R.id.menu_action_delete_edit:
                // delete
                EventActions.confirmDeleteEvent(this, timeBean.getRowId(), timeBean.getContent(),
                        new SaveCallback() {

                            @Override
                            public void onResult(boolean success) {
                                setResult(AppConstant.RefreshType
                                        .DELETE);
                                finish();
                            }
                        });
                break;
            default:
                break;
        }
        // Every branch falls through to the superclass handler, whatever was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    protected abstract void submitTask();

    protected abstract boolean isAddMode();

    /**
     * Builds the rule string from the repeat spinner position. Position 0 gives an empty string,
     * which the completion code treats as a one-off task.
     */
    protected String buildRecurrenceRule() {
        RRuleWriter writer = null;
        switch (repeatSpinner.getSelectedItemPosition()) {
            case 0: // no repetition
                return "";
            case 1: // daily
                DailyRule dailyRule = new DailyRule();
                writer = new RRuleWriter(dailyRule);
                break;
            case 2: // weekly
                WeeklyRule weeklyRule = new WeeklyRule();
                List<String> days = new ArrayList<>();
                // Codes are collected Monday-first. For example, boxes 0 and 4 checked give
                // ["MO","FR"].
                for (int i = 0; i < weekdayBoxes.length; ++i) {
                    CheckBox cb = weekdayBoxes[i];
                    if (cb.isChecked())
                        days.add(weekdayCode(i));
                }
                weeklyRule.setDays(days.toArray(new String[days.size()]));
                writer = new RRuleWriter(weeklyRule);
                break;
            case 3: // monthly
                MonthlyRule monthlyRule = new MonthlyRule();
                // This local calendar shadows the field and reads the deadline from timeBean. The
                // subclasses set the deadline before calling this, so the edited date is used.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeBean.getDeadline());
                monthlyRule.setMonthDay(calendar.get(Calendar.DAY_OF_MONTH));
                writer = new RRuleWriter(monthlyRule);
                break;
            case 4: // annually
                YearlyRule yearlyRule = new YearlyRule();
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeBean.getDeadline());
                // Month is zero-based as Calendar returns it. For example, March 5 gives {2, 5}.
                int[] md = new int[]{
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)};
                yearlyRule.setMonthDays(md);
                writer = new RRuleWriter(yearlyRule);
                break;
            default:
                // Any other position writes a rule with no model.
                writer = new RRuleWriter(null);
        }
        return writer.format();
    }
}
