/*
 * Shows the search results for one keyword, or a placeholder when there are none. The keyword is
 * set with setKeyword, and every onResume starts EventSearcher.searchAsync with it. Results arrive
 * as a NamedListEvent, which also replaces the stored keyword with the event's name. A
 * DataChangedEvent re-runs the search for the current keyword, so the results follow edits made
 * elsewhere.
 */
package com.tt.timeline.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.service.EventSearcher;
import com.tt.timeline.ui.adapter.SearchResultAdapter;
import com.tt.timeline.ui.fragment.base.BaseFragment;
import com.tt.timeline.event.message.DataChangedEvent;
import com.tt.timeline.event.message.NamedListEvent;
import com.tt.timeline.model.item.EventSortItem;

import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultFragment extends BaseFragment {
    private ListView listView;
    private SearchResultAdapter adapter;
    private TextView emptyView;
    /**
     * Set by setKeyword and overwritten by each NamedListEvent.
     */
    private String keyword;

    public static void clearInstance() {
        instance = null;
    }

    /**
     * Cached fragment returned by getInstance until clearInstance resets it.
     */
    private static SearchResultFragment instance;

    public static SearchResultFragment getInstance() {
        if (instance == null) {
            instance = new SearchResultFragment();
        }
        return instance;
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.result_list);
        adapter = new SearchResultAdapter(getActivity());
        listView.setAdapter(adapter);
        emptyView = (TextView) view.findViewById(R.id.txt_placeholder);
    }

    private void setListeners() {
    }

    private void initData() {

    }

    /**
     * On null or empty input, the list is hidden and the placeholder is shown; the adapter is left
     * unchanged in that case.
     */
    private void showResults(List<EventSortItem> items) {
        if (items != null && !items.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.clear();
            adapter.addItems(items);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_result, container, false);
        initViews(view);
        setListeners();
        initData();
        return view;
    }

    /**
     * Must be called before onResume for the first search to use this keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume without the emptiness check that the DataChangedEvent handler
        // applies.
        EventSearcher.searchAsync(keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(NamedListEvent event) {
        // The event name becomes the keyword, so later data changes re-search for what was shown.
        keyword = event.getName();
        showResults(event.getItems());
    }

    public void onEventMainThread(DataChangedEvent event) {
        // TextUtils.isEmpty treats null and "" the same, so no search starts before a keyword is
        // known.
        if (!TextUtils.isEmpty(keyword)) {
            EventSearcher.searchAsync(keyword);
        }
    }

}
