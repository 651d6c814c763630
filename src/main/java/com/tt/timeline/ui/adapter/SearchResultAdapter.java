package com.tt.timeline.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.EventSortItem;
import com.tt.timeline.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tasks a search found: the task text over its date and time.
 */
public class SearchResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<EventSortItem> items = new ArrayList<EventSortItem>();

    public SearchResultAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public EventSortItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TwoTextHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
            holder = new TwoTextHolder();
            holder.first = (TextView) convertView.findViewById(android.R.id.text1);
            holder.second = (TextView) convertView.findViewById(android.R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (TwoTextHolder) convertView.getTag();
        }
        Schedule task = getItem(position).event;
        holder.first.setText(task.getContent());
        holder.second.setText(DateUtils.formatSlashDateTime(task.getDeadline()));
        return convertView;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<EventSortItem> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
