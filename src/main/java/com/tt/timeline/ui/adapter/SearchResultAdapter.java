/*
 * Binds each EventSortItem's Schedule to the platform's two-line row: the content goes on the
 * first line and the deadline, formatted by DateUtils, on the second. A TwoTextHolder kept in the
 * row's tag carries the two TextViews for reuse. The list starts empty and is filled through
 * BaseListAdapter's addItems.
 */
package com.tt.timeline.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.EventSortItem;
import com.tt.timeline.ui.adapter.animadapter.BaseListAdapter;
import com.tt.timeline.util.DateUtils;


/**
 * Shows the tasks a search found: the task text over its date and time.
 */
public class SearchResultAdapter extends BaseListAdapter<EventSortItem> {
    private LayoutInflater inflater;

    public SearchResultAdapter(Context context) {
        // Passing null makes BaseListAdapter start with its own new empty ArrayList.
        super(null);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TwoTextHolder holder;
        // A row is inflated only when no recycled view is offered. A recycled row gets its holder
        // back from the tag and skips findViewById.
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
}
