/*
 * Lists all events, sorted by the sort mode saved in AppPreferences, or shows a placeholder when
 * there are none. loadTasks starts LoadTasksTask on a new thread; it fetches
 * EventRepository.getEventItems, sorts them with TimelineComparator and posts ShowTasksTask to the
 * main looper, which calls showTasks. Loads happen when the view is created and on each
 * DataChangedEvent, which EventBus delivers from onCreate until onDestroy. The add button opens
 * TaskDetailForAddActivity preset to the current time.
 */
package com.tt.timeline.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.ui.activity.TaskDetailForAddActivity;
import com.tt.timeline.ui.adapter.TaskAdapterHost;
import com.tt.timeline.ui.fragment.base.BaseFragment;
import com.tt.timeline.ui.widget.floatingactionbtn.FloatingActionButton;
import com.tt.timeline.event.message.DataChangedEvent;
import com.tt.timeline.model.item.EventSortItem;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.model.sort.TimelineComparator;
import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.util.DateUtils;

import java.util.Collections;
import java.util.List;

/**
 * 事件列表-任务列表页
 */
public class TaskListFragment extends BaseFragment {

    private ListView listView;
    /**
     * Receives the sorted items; it is filled only through showTasks.
     */
    private TaskAdapterHost adapter;
    private FloatingActionButton addButton;
    private TextView emptyView;

    public static void clearInstance() {
        instance = null;
    }

    private static TaskListFragment instance;

    /**
     * Lazily creates one shared instance and returns it on every later call.
     */
    public static TaskListFragment getInstance() {
        if (instance == null) {
            instance = new TaskListFragment();
        }
        return instance;
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.task_list);
        adapter = new TaskAdapterHost(getActivity());
        listView.setAdapter(adapter);
        addButton = (FloatingActionButton) view.findViewById(R.id.btn_add_list_task);
        emptyView = (TextView) view.findViewById(R.id.txt_task_placeholder);

        addButton.attachToListView(listView);
    }


    private void initData() {
        loadTasks();
    }

    private void setListeners() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new task is prefilled from ScheduleMapper.createNow, with DateUtils.now as
                // the date.
                TaskDetailForAddActivity.start(getActivity(), ScheduleMapper.createNow(),
                        false, DateUtils.now());
            }
        });
    }

    /**
     * For null or empty input, the list is hidden and the adapter keeps its previous rows;
     * otherwise the adapter contents are replaced.
     */
    private void showTasks(List<EventSortItem> tasks) {
        if (tasks != null && !tasks.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.clear();
            adapter.addItems(tasks);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call starts a new thread, and whichever result is posted last is the one shown.
     */
    public void loadTasks() {
        new Thread(new LoadTasksTask()).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_list, container, false);
        initViews(view);
        setListeners();
        initData();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(DataChangedEvent event) {
        loadTasks();
    }


    private class LoadTasksTask implements Runnable {
        @Override
        public void run() {
            List items = EventRepository.getEventItems();
            // Collections.sort reorders the returned list in place, so it must be mutable or sort
            // throws UnsupportedOperationException. The sort mode is re-read on each load, so a
            // changed preference applies on the next reload.
            Collections.sort(items, new TimelineComparator(AppPreferences.getSortMode(TimeLineApp.getInstance())));
            // The list is handed to the main looper because views and the adapter may only be
            // touched on the UI thread.
            new Handler(Looper.getMainLooper()).post(new ShowTasksTask(items));
        }
    }

    /**
     * Carries the sorted list from the worker thread into showTasks on the main thread.
     */
    private class ShowTasksTask implements Runnable {
        private final List tasks;

        ShowTasksTask(List tasks) {
            this.tasks = tasks;
        }

        @Override
        public void run() {
            showTasks(tasks);
        }
    }
}
