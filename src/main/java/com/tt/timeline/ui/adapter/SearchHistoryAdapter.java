package com.tt.timeline.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tt.timeline.model.item.ScheduleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the saved search keywords, newest first, one line each.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ScheduleItem> items = new ArrayList<ScheduleItem>();

    public SearchHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ScheduleItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // The keyword is kept in the note's content.
        ((TextView) convertView).setText(getItemAt(position).schedule.content);
        return convertView;
    }

    /**
     * The caller notifies the list after setting the items.
     */
    public void setItems(List<ScheduleItem> items) {
        this.items = items;
    }
}
