/*
 * Lets the user pick a city from a list that loads asynchronously. initView registers this
 * activity with EventBus.getDefault(), binds views and listeners, then shows a loading dialog and asks
 * CityWeatherUpdater to refresh. When an ItemListEvent arrives on the main thread, the dialog
 * closes, the full list is stored in cities and handed to the adapter. The letter sidebar, search
 * text watcher, clear button and item selection each have their own listener class built with this
 * activity. filterCities narrows a list by pinyin substring, and onDestroy undoes the
 * registration.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.event.message.ItemListEvent;
import com.tt.timeline.model.item.NamedItem;
import com.tt.timeline.service.CityWeatherUpdater;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.ui.adapter.SelectableListAdapter;
import com.tt.timeline.ui.widget.ActionDialog;
import com.tt.timeline.ui.widget.SideBar;
import com.tt.timeline.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends AbsActionbarActivity {

    private SideBar sideBar;
    private TextView letterHint;
    private TextView emptyView;
    ListView listView;
    SelectableListAdapter adapter;
    EditText searchEdit;

    ImageView clearButton;
    /**
     * Full unfiltered list from the most recent ItemListEvent, kept so searches can filter it
     * again.
     */
    List<NamedItem> cities;

    /**
     * Shown by loadCities and dismissed when the list event arrives.
     */
    private ActionDialog loadingDialog;

    /**
     * Returns a new list and never null, empty for null or empty input. Items of type 0 are always
     * skipped. Other items need a non-empty city pinyin that contains the key, or an item pinyin
     * that contains it. For example, key "bei" keeps an item whose city pinyin is "beijing".
     */
    List<NamedItem> filterCities(List<NamedItem> items, CharSequence key) {
        List<NamedItem> result = new ArrayList<>();
        if (null == items || items.isEmpty()) {
            return result;
        }
        for (NamedItem item : items) {
            if (item.type == 0) {
                continue;
            }

            if (null != item.city && !TextUtils.isEmpty(item.city.pinyin) && (item.city.pinyin.contains(key) || item.pinyin.contains(key))) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The picked result returns to the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseCityActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    void showCities(List<NamedItem> cities) {
        // A null or empty list switches to the empty view and leaves the adapter's previous items
        // untouched.
        boolean hasCities = null != cities && !cities.isEmpty();

        if (hasCities) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            adapter.setItems(cities);
            // setItems alone does not redraw the list, so the adapter is notified as well.
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        emptyView = (TextView) findViewById(R.id.empty);
        searchEdit = (EditText) findViewById(R.id.search);
        clearButton = (ImageView) findViewById(R.id.clear);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new SelectableListAdapter(this);
        listView.setAdapter(adapter);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        letterHint = (TextView) findViewById(R.id.dialog);
        // Gives the sidebar the hint view it uses to show the touched letter.
        sideBar.setTextView(letterHint);
    }

    private void bindListeners() {
        // set index letter listener
        sideBar.setOnTouchingLetterChangedListener(new CityLetterIndexListener(this));

        searchEdit.addTextChangedListener(new ChooseCitySearchTextWatcher(this));

        clearButton.setOnClickListener(new ChooseCitySearchClickListener(this));

        adapter.setListener(new ChooseCitySelectListener(this));
    }

    private void loadCities() {
        loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.dialog_loading));
        // The dialog is shown before the refresh is requested and closes only in
        // onEventMainThread.
        CityWeatherUpdater.refreshIfStale();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration happens before loadCities triggers the refresh and is undone in onDestroy.
        de.greenrobot.event.EventBus.getDefault().register(this);
        bindViews();
        bindListeners();
        loadCities();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(getResources().getString(R.string.title_city_list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the stored list and the display with each event's items, even if a search is in
     * progress.
     */
    public void onEventMainThread(ItemListEvent event) {
        DialogUtils.dismissSafely(loadingDialog);
        cities = event.getItems();
        showCities(cities);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button only closes the screen, without setting a result.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
