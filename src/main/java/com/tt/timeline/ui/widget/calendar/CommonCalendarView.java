/*
 * A plain month calendar: a vertical layout inflated from view_calendar_common, holding a
 * CalendarCard grid, previous, next and today controls, and a year/month label. Unlike
 * CalendarCardView it has no collapsed state, so the previous and next buttons always move by a
 * month. Each control gets a listener class that holds this view and reaches its package-level
 * fields. Day selections pass through CommonDaySelectListener to the listener set with
 * setOnDaySelectListener.
 */
package com.tt.timeline.ui.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.timeline.R;

import java.util.Calendar;

public class CommonCalendarView extends LinearLayout {

    CalendarCard calendarCard;
    /**
     * Read by CommonDaySelectListener on each selection, so it may be set or replaced at any time.
     */
    OnDaySelectListener daySelectListener;
    TextView yearMonthText;
    private Context context;
    private ImageView nextButton;
    private ImageView prevButton;
    private TextView todayButton;

    public CommonCalendarView(Context context) {
        // Delegates with null attrs, so init runs once through the two-argument constructor.
        this(context, null);
    }

    public CommonCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        findViews();
        bindListeners();
    }

    private void findViews() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.view_calendar_common, this);
        prevButton = (ImageView) findViewById(R.id.prevButton);
        nextButton = (ImageView) findViewById(R.id.nextButton);
        todayButton = (TextView) findViewById(R.id.commonTodayButton);
        yearMonthText = (TextView) findViewById(R.id.yearMonthText);
        calendarCard = (CalendarCard) findViewById(R.id.commonCalendarCard);
    }

    private void bindListeners() {
        prevButton.setOnClickListener(new CommonPrevClickListener(this));
        nextButton.setOnClickListener(new CommonNextClickListener(this));
        todayButton.setOnClickListener(new CommonTodayClickListener(this));
        calendarCard.setOnCalendarChangeListener(new CommonCalendarChangeListener(this));
        calendarCard.setOnDaySelectListener(new CommonDaySelectListener(this));
    }

    public OnDaySelectListener getOnDaySelectListener() {
        return daySelectListener;
    }

    public Calendar getSelectedDate() {
        return calendarCard.getSelectedDate();
    }

    /**
     * Delegates to the grid's setDate. getSelectedDate also reads from the grid, so this view
     * stores no date of its own.
     */
    public void setCurrentDate(Calendar calendar) {
        calendarCard.setDate(calendar);
    }

    public void setOnDaySelectListener(OnDaySelectListener daySelectListener) {
        this.daySelectListener = daySelectListener;
    }
}
