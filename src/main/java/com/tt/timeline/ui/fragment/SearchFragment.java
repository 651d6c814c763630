/*
 * Shows the saved search history and forwards a clicked entry's keyword to the host activity.
 * onAttach requires the host to implement IOnSearchHistoryItemClickListener and throws otherwise.
 * onCreateView builds the list and asks EventLoader to load the history. The list is filled only
 * when an AlarmListEvent arrives through EventBus, which is registered from onCreate to onDestroy.
 * The clear-history link calls EventLoader and is hidden whenever the list is empty.
 */
package com.tt.timeline.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.service.EventLoader;
import com.tt.timeline.ui.adapter.SearchHistoryAdapter;
import com.tt.timeline.ui.fragment.base.BaseFragment;
import com.tt.timeline.ui.fragment.listener.IOnSearchHistoryItemClickListener;
import com.tt.timeline.model.mapper.TimedNoteMapper;
import com.tt.timeline.event.message.AlarmListEvent;
import com.tt.timeline.model.item.ScheduleItem;

import java.util.List;

/**
 * 搜索页
 */
public class SearchFragment extends BaseFragment {
    /**
     * Holds ScheduleItem rows; their note content is the saved keyword.
     */
    SearchHistoryAdapter adapter;
    private ListView listView;
    private TextView clearHistoryView;
    /**
     * The host activity, assigned in onAttach.
     */
    IOnSearchHistoryItemClickListener searchListener;

    /**
     * Drops the cached fragment, so the next getInstance call builds a fresh one.
     */
    public static void clearInstance() {
        instance = null;
    }

    private static SearchFragment instance;

    /**
     * Lazily creates one shared instance and returns it on every later call.
     */
    public static SearchFragment getInstance() {
        if (instance == null) {
            instance = new SearchFragment();
        }
        return instance;
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.list);
        adapter = new SearchHistoryAdapter(getActivity());
        listView.setAdapter(adapter);
        clearHistoryView = (TextView) view.findViewById(R.id.txt_clear_history);
    }

    /**
     * Returns nothing; the rows come back later as an AlarmListEvent handled below.
     */
    private void loadHistory() {
        EventLoader.loadSearchHistory();
    }

    private void setListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a history entry hands its saved keyword (content) to the host
                // activity, which runs the search.
                ScheduleItem scheduleItem = adapter.getItemAt(position);
                // Null until onAttach has run.
                if (searchListener != null) {
                    searchListener.onHistoryItemClick(scheduleItem.note.content);
                }
            }
        });
        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes locally here; the list and link update only when the following
                // AlarmListEvent is handled.
                EventLoader.clearSearchHistory();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search, container, false);
        initViews(view);
        setListeners();
        loadHistory();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast at attach time, so a host without the callback is caught before any click.
        if (activity instanceof IOnSearchHistoryItemClickListener) {
            searchListener = (IOnSearchHistoryItemClickListener) activity;
        } else {
            throw new IllegalStateException("SearchActivity must be instance of IOnSearchHistoryItemClickListener");
        }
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

    /**
     * History arrives as an event on the main thread after EventLoader loads or clears it.
     */
    public void onEventMainThread(AlarmListEvent event) {
        // setItems alone does not redraw, so notifyDataSetChanged follows it.
        List<ScheduleItem> items = TimedNoteMapper.toItems(event.getItems());
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // With zero rows there is nothing to clear, so the link is hidden; any row shows it again.
        if (adapter.getCount() == 0) {
            clearHistoryView.setVisibility(View.GONE);
        } else {
            clearHistoryView.setVisibility(View.VISIBLE);
        }
    }
}
