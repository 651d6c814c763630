/*
 * Supplies day cells for a grid from a list of CalendarDay and styles each cell by whether it is
 * in the displayed month and whether it matches the selected date. A tap goes through
 * CalendarDayClickListener into selectDate, which stores a copy of the date, redraws all cells and
 * then tells the listener. setDays only swaps the list; the grid picks up the new days at its next
 * redraw, for example one triggered by notifyDataSetChanged.
 */
package com.tt.timeline.ui.widget.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDayAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before setDays. setDays keeps the given list itself, so
     * later edits to that list show through.
     */
    private List<CalendarDay> days = new ArrayList<>();
    private OnDaySelectListener daySelectListener;
    private int selectedStyleRes = R.style.CalendarSelectedDayText;
    private int otherMonthStyleRes = R.style.CalendarOtherMonthsDayText;
    private int currentMonthStyleRes = R.style.CalendarCurrentMonthDayText;
    /**
     * Null until the first selectDate; afterwards it is a clone owned by the adapter.
     */
    private Calendar selectedDate;
    private Context context;
    private int backgroundRes = R.drawable.bg_calendar_day_selector;
    private LayoutInflater inflater;

    public CalendarDayAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A displayed-month day gets the selected style when it matches selectedDate and the
     * current-month style otherwise. Any other type gets the other-month style, even when it is
     * the selected day.
     */
    private int getTextStyle(CalendarDay day) {
        int style;
        // type 0 marks a day of the displayed month
        if (day.type == 0) {
            if (DateUtils.isSameDay(selectedDate, day.date)) {
                style = selectedStyleRes;
            } else {
                style = currentMonthStyleRes;
            }
        } else {
            style = otherMonthStyleRes;
        }
        return style;
    }

    /**
     * A same-day call is ignored: no redraw and no notification. A listener that passes the date
     * back through setSelectedDate, as CalendarDateSyncListener does, therefore ends here without
     * looping. The listener receives the adapter's stored Calendar, not a further copy.
     */
    final void selectDate(Calendar calendar) {
        if (!DateUtils.isSameDay(calendar, selectedDate)) {
            selectedDate = (Calendar) calendar.clone();
            notifyDataSetChanged();
            if (daySelectListener != null) {
                daySelectListener.onDaySelected(selectedDate);
            }
        }
    }

    public CalendarDay getDay(int i) {
        return days.get(i);
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }


    /**
     * Takes effect for cells bound after the call, because getView reads these fields on every
     * bind.
     */
    public void setStyles(int selectedStyleRes, int otherMonthStyleRes,
                          int currentMonthStyleRes, int backgroundRes) {
        this.selectedStyleRes = selectedStyleRes;
        this.otherMonthStyleRes = otherMonthStyleRes;
        this.currentMonthStyleRes = currentMonthStyleRes;
        this.backgroundRes = backgroundRes;
    }

    public void setDaySelectListener(OnDaySelectListener daySelectListener) {
        this.daySelectListener = daySelectListener;
    }

    public void setSelectedDate(Calendar calendar) {
        selectDate(calendar);
    }

    public void setDays(List<CalendarDay> days) {
        this.days = days;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return getDay(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the holder cached in a recycled view's tag. It rebinds text, style, background,
     * selected and enabled state and the click listener each time, so nothing from the previous
     * day carries over.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayViewHolder holder;
        if (convertView == null) {
            holder = new DayViewHolder();
            convertView = inflater.inflate(R.layout.item_calendar_day, parent,
                    false);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.itemDayText);
            convertView.setTag(holder);
        } else {
            holder = (DayViewHolder) convertView.getTag();
        }

        CalendarDay day = getDay(position);
        TextView dayTextView = holder.textView;
        dayTextView.setText(String.valueOf(day.date.get(Calendar.DAY_OF_MONTH)));
        dayTextView.setTextAppearance(context, getTextStyle(day));
        dayTextView.setBackgroundResource(backgroundRes);
        dayTextView.setSelected(DateUtils.isSameDay(selectedDate, day.date));
        // Only displayed-month days are enabled, and Android does not deliver taps to the click
        // listener of a disabled view.
        dayTextView.setEnabled(day.type == 0);
        // A fresh listener per bind captures this position's day, so a recycled view selects its
        // current day, not an earlier one.
        dayTextView.setOnClickListener(new CalendarDayClickListener(this, day));
        return convertView;
    }
}
