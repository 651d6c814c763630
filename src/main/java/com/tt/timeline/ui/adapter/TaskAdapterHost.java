/*
 * Supplies BaseAnimAdapter with the two layers of each row in the timeline_row layout: a front
 * view bound to the task's fields and a back view carrying edit and delete actions. Each layer
 * reuses its recycled view through a holder kept in the view's tag. Both layers read the same
 * EventSortItem.event, so front and back always refer to the task at that position. The context
 * passed in must be an Activity.
 */
package com.tt.timeline.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.EventSortItem;
import com.tt.timeline.model.sort.IconHelper;
import com.tt.timeline.ui.adapter.animadapter.BaseAnimAdapter;
import com.tt.timeline.util.DateUtils;

/**
 * Rows of the task list: each task (priority, content, date and time, alarm mark) in front, and
 * its edit and delete actions behind, opened by a tap on the row.
 */
public class TaskAdapterHost extends BaseAnimAdapter<EventSortItem> {
    Activity activity;
    private LayoutInflater inflater;

    public TaskAdapterHost(Context context) {
        super(context, R.layout.timeline_row, R.id.row_front, R.id.row_back);
        // This cast throws ClassCastException for a context that is not an Activity. The activity
        // is used to look up the status icon.
        this.activity = (Activity) context;
        this.inflater = LayoutInflater.from(context);
        // Gives BaseAnimAdapter a limit of 1 for expanded rows.
        setMaxExpanded(1);
    }

    @Override
    public View getFrontView(int position, View convertView, ViewGroup parent) {
        TextImageHolder holder;
        if (convertView == null) {
            holder = new TextImageHolder();
            convertView = inflater.inflate(R.layout.timeline_row_task, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.row_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.row_subtitle);
            holder.icon = (ImageView) convertView.findViewById(R.id.row_icon);
            holder.arrow = (ImageView) convertView.findViewById(R.id.row_arrow);
            convertView.setTag(holder);
        } else {
            holder = (TextImageHolder) convertView.getTag();
        }
        Schedule task = getItem(position).event;
        holder.title.setText(task.getContent());
        holder.subtitle.setText(DateUtils.formatSlashDateTime(task.getDeadline()));
        // The icon drawable is chosen from the task's status by IconHelper.
        holder.icon.setBackgroundDrawable(IconHelper.getIcon(activity, task.getStatus()));
        // An alarm value of 0 counts as no alarm and hides the mark; any other value shows it.
        holder.arrow.setVisibility(task.getAlarm() != 0L ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public View getBackView(int position, View convertView, ViewGroup parent) {
        TwoTextHolder holder;
        if (convertView == null) {
            holder = new TwoTextHolder();
            convertView = inflater.inflate(R.layout.task_list_row_actions, parent, false);
            holder.first = (TextView) convertView.findViewById(R.id.row_action_edit);
            holder.second = (TextView) convertView.findViewById(R.id.row_action_delete);
            convertView.setTag(holder);
        } else {
            holder = (TwoTextHolder) convertView.getTag();
        }
        Schedule task = getItem(position).event;
        // Fresh listeners are set on every bind, because a recycled back view may now belong to
        // another task. Keeping the old listeners would edit or delete the wrong task.
        holder.first.setOnClickListener(new TaskEditClickListener(this, task));
        holder.second.setOnClickListener(new TaskDeleteClickListener(this, task));
        return convertView;
    }
}
