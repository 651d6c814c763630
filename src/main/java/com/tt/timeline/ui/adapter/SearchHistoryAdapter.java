package com.tt.timeline.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.timeline.model.item.ScheduleItem;
import com.tt.timeline.ui.adapter.animadapter.BaseListAdapter;

import java.util.List;

/**
 * Shows the saved search keywords, newest first, one line each.
 */
public class SearchHistoryAdapter extends BaseListAdapter<ScheduleItem> {
    private LayoutInflater inflater;

    public SearchHistoryAdapter(Context context) {
        super(null);
        inflater = LayoutInflater.from(context);
    }

    public ScheduleItem getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // The keyword is kept in the note's content.
        ((TextView) convertView).setText(getItemAt(position).note.content);
        return convertView;
    }

    /**
     * The caller notifies the list after setting the items.
     */
    public void setItems(List<ScheduleItem> items) {
        this.items = items;
    }
}
