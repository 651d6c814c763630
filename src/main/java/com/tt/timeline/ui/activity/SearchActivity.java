/*
 * Searches the tasks by keyword. It opens on the search history (SearchFragment); the search
 * button (SearchClickListener) or a tapped history entry shows the results
 * (SearchResultFragment) in the same place, and the clear button empties the field.
 */
package com.tt.timeline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.tt.timeline.R;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.ui.fragment.SearchFragment;
import com.tt.timeline.ui.fragment.SearchResultFragment;
import com.tt.timeline.ui.fragment.listener.IOnSearchHistoryItemClickListener;
import com.tt.timeline.util.FragmentUtils;
import com.tt.timeline.util.SearchUtils;

public class SearchActivity extends AbsActionbarActivity implements IOnSearchHistoryItemClickListener {

    EditText searchEdit;
    private View searchButton;
    private Fragment currentFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.btn_clear_search).setOnClickListener(new ClearSearchClickListener(this));
        // Fragments restored by the system are dropped: the screen uses its own instances.
        if (savedInstanceState != null) FragmentUtils.clearFragments(this);
        loadFragment(SearchFragment.getInstance());
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shows the fragment in the content area, hiding the one shown before. The results page
     * searches in onResume, so when it is shown already it is attached again for the new keyword.
     */
    void loadFragment(Fragment fragment) {
        if (fragment == currentFragment) {
            getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
        } else {
            FragmentUtils.switchFragment(this, currentFragment, fragment, R.id.search_content);
            currentFragment = fragment;
        }
    }

    /**
     * The keyword goes into the field and is searched as if typed.
     */
    @Override
    public void onHistoryItemClick(String keyword) {
        SearchUtils.setText(searchEdit, keyword);
        searchButton.performClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The fragments belong to this screen; the next search screen makes new ones.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SearchFragment.clearInstance();
        SearchResultFragment.clearInstance();
    }
}
