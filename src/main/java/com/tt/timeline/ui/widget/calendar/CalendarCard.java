package com.tt.timeline.ui.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tt.timeline.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month grid in seven columns, Sunday first, with the days of the neighbouring months filling the
 * first and last rows. It keeps the shown date and the selected day apart: paging moves only the
 * shown date. A horizontal fling pages months.
 */
public class CalendarCard extends GridWithoutScrollView implements OnDaySelectListener {

    Calendar selectedDate = Calendar.getInstance();
    CalendarDayAdapter dayAdapter;
    /**
     * The day whose month is on display; it is handed to the change listener.
     */
    private Calendar shownDate = Calendar.getInstance();
    private OnCalendarChangeListener calendarChangeListener;
    private OnDaySelectListener daySelectListener;
    private GestureDetector gestureDetector;

    public CalendarCard(Context context) {
        this(context, null);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        dayAdapter = new CalendarDayAdapter(context);
        dayAdapter.setSelectedDate(selectedDate);
        dayAdapter.setDaySelectListener(this);
        setAdapter(dayAdapter);
        gestureDetector = new GestureDetector(context, new CalendarFlingListener(this));
        showDays();
    }

    /**
     * A height that the layout params fix (the fold animates it) is taken; otherwise all rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    private void showDays() {
        List<CalendarDay> days = new ArrayList<CalendarDay>();
        int month = shownDate.get(Calendar.MONTH);
        Calendar day = (Calendar) shownDate.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        // Whole rows, until the row after the month's last day would begin.
        do {
            for (int i = 0; i < 7; i++) {
                CalendarDay cell = new CalendarDay();
                cell.date = (Calendar) day.clone();
                cell.type = day.get(Calendar.MONTH) == month ? 0 : 1;
                cell.selected = DateUtils.isSameDay(day, selectedDate);
                days.add(cell);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } while (day.get(Calendar.MONTH) == month);
        dayAdapter.setDays(days);
        dayAdapter.notifyDataSetChanged();
    }

    private void shift(int field, int amount) {
        shownDate.add(field, amount);
        showDays();
        if (calendarChangeListener != null) {
            calendarChangeListener.onCalendarChanged(shownDate);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * A day tapped in the grid becomes the selection and is passed on.
     */
    @Override
    public void onDaySelected(Calendar calendar) {
        selectedDate = (Calendar) calendar.clone();
        if (daySelectListener != null) {
            daySelectListener.onDaySelected(selectedDate);
        }
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    /**
     * Shows the month of the date and selects that day.
     */
    public void setDate(Calendar calendar) {
        new CalendarDateSyncListener(this).onDaySelected(calendar);
        shownDate = (Calendar) calendar.clone();
        shift(Calendar.MONTH, 0);
    }

    public void nextMonth() {
        shift(Calendar.MONTH, 1);
    }

    public void previousMonth() {
        shift(Calendar.MONTH, -1);
    }

    public void nextWeek() {
        shift(Calendar.WEEK_OF_YEAR, 1);
    }

    public void previousWeek() {
        shift(Calendar.WEEK_OF_YEAR, -1);
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) {
        this.calendarChangeListener = listener;
    }

    public void setOnDaySelectListener(OnDaySelectListener listener) {
        this.daySelectListener = listener;
    }
}
