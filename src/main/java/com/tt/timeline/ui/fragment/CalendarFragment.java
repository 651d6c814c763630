/*
 * Shows a month calendar above a pinned-section list of entries tied to the selected date, and
 * keeps that list in step with the date and with data changes. onCreate registers with EventBus,
 * and onCreateView builds the views, wires the listeners, selects today and does the first load.
 * Selecting a day and receiving a DataChangedEvent both call loadEvents. That method queries
 * EventRepository.getWeekItems on a background thread and posts the result to the main thread
 * through ShowEventsTask, which replaces the adapter contents.
 */
package com.tt.timeline.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tt.timeline.R;
import com.tt.timeline.ui.activity.TaskDetailForAddActivity;
import com.tt.timeline.ui.adapter.TimelineAdapter;
import com.tt.timeline.ui.widget.PinnedSectionListView;
import com.tt.timeline.ui.widget.calendar.CalendarCardView;
import com.tt.timeline.ui.widget.calendar.OnDaySelectListener;
import com.tt.timeline.ui.widget.floatingactionbtn.FloatingActionButton;
import com.tt.timeline.ui.fragment.base.BaseFragment;
import com.tt.timeline.model.item.SortableEntry;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.event.message.DataChangedEvent;

import java.util.Calendar;
import java.util.List;

/**
 * 日历页
 */
public class CalendarFragment extends BaseFragment {

    /**
     * Built in code rather than inflated, and added as a list header so the calendar scrolls with
     * the entries; it has package access.
     */
    CalendarCardView calendarView;
    private PinnedSectionListView listView;
    private TimelineAdapter adapter;
    private FloatingActionButton addButton;

    /**
     * Drops the cached fragment, so the next getInstance call builds a fresh one.
     */
    public static void clearInstance() {
        instance = null;
    }

    private static CalendarFragment instance;

    /**
     * Lazily creates one shared instance on first call and returns that same object on every later
     * call.
     */
    public static CalendarFragment getInstance() {
        if (instance == null) {
            instance = new CalendarFragment();
        }
        return instance;
    }

    private void initViews(View view) {
        calendarView = new CalendarCardView(getActivity());
        listView = (PinnedSectionListView) view.findViewById(R.id.calendar_list);
        adapter = new TimelineAdapter(getActivity());
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(calendarView);
        listView.setAdapter(adapter);

        addButton = (FloatingActionButton) view.findViewById(R.id.btn_add_task);
        addButton.attachToListView(listView);
    }

    /**
     * Selects today before loading, so the first list shown matches the date the calendar
     * displays.
     */
    private void initCurrentDate() {
        calendarView.setCurrentDate(Calendar.getInstance());
        loadEvents();
    }

    private void setListeners() {
        calendarView.setOnDaySelectListener(new OnDaySelectListener() {
            @Override
            public void onDaySelected(Calendar selectedDate) {
                loadEvents();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected date is passed twice: once converted by ScheduleMapper.fromCalendar
                // and once as the raw Calendar.
                TaskDetailForAddActivity.start(getActivity(), ScheduleMapper.fromCalendar(calendarView.getSelectedDate()),
                        false, calendarView.getSelectedDate());
            }
        });
    }

    /**
     * Each call starts its own thread, and whichever post runs last decides what the list shows.
     * The selected Calendar is cloned so the repository gets its own copy, and the adapter is only
     * touched on the main looper.
     */
    final void loadEvents() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<SortableEntry> items = EventRepository.getWeekItems(
                        (Calendar) calendarView.getSelectedDate().clone());
                new Handler(Looper.getMainLooper()).post(new ShowEventsTask(items));
            }
        }).start();
    }

    private void showEvents(List<SortableEntry> items) {
        // Clearing first makes each load replace the list instead of appending to it.
        adapter.clear();
        adapter.addItems(items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar, container, false);
        initViews(view);
        setListeners();
        initCurrentDate();

        // A no-argument Handler binds to the calling thread's looper (here the main thread), so
        // refresh runs on the UI thread 1200 ms after the view is created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                calendarView.refresh();
            }
        }, 1200);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, matching the unregister below.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus finds this method by its name and delivers the event on the main thread.
     */
    public void onEventMainThread(DataChangedEvent event) {
        loadEvents();
    }

    /**
     * Carries a loaded list from the worker thread to the main thread, where it is shown.
     */
    private class ShowEventsTask implements Runnable {

        private final List items;

        ShowEventsTask(List items) {
            this.items = items;
        }

        @Override
        public void run() {
            showEvents(items);
        }
    }
}
