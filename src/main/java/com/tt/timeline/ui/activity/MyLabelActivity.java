/*
 * The labels screen: the labels saved so far are loaded off the main thread and arrive as a
 * LoadedListEvent. A typed label is added with the add button, a tapped tag is deleted, and the
 * info button explains labels.
 */
package com.tt.timeline.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.tt.timeline.R;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.event.message.LoadedListEvent;
import com.tt.timeline.model.item.EventItem;
import com.tt.timeline.ui.activity.abs.AbsActionbarActivity;
import com.tt.timeline.ui.widget.tagview.TagItem;
import com.tt.timeline.ui.widget.tagview.TagView;

import de.greenrobot.event.EventBus;

public class MyLabelActivity extends AbsActionbarActivity {

    EditText tagInput;
    TagView tagView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tagInput = (EditText) findViewById(R.id.tag_input);
        tagView = (TagView) findViewById(R.id.tag_view);
        tagView.setTagRemoveCallback(new TagRemovedListener(this));
        findViewById(R.id.tag_add).setOnClickListener(new TagAddClickListener(this));
        findViewById(R.id.tag_info).setOnClickListener(new ShowTagPickerClickListener(this));
        // Registered before the load starts, so the LoadedListEvent cannot arrive while no
        // subscriber is listening.
        EventBus.getDefault().register(this);
        EventPoster.loadAndPostList();
    }

    /**
     * EventBus calls this method on the main thread because of its name. Each item's label becomes
     * a tag keyed by the label's row id, and refresh redraws the view once after all tags are
     * added.
     */
    public void onEventMainThread(LoadedListEvent event) {
        for (EventItem item : event.getItems()) {
            tagView.addTag(new TagItem(item.label.rowId, item.label.text));
        }
        tagView.refresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so a late LoadedListEvent never reaches a screen
        // that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_label;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just closes this screen, and the call still goes on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
