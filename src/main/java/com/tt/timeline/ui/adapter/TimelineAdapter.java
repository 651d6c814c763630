/*
 * Builds the timeline from SortableEntry items, giving each one a front view and a back view for
 * BaseAnimAdapter. Type 0 entries show a task row in front and the edit, done and delete actions
 * behind it. Type 1 entries show a date header in front, whose click adds a task for that day, and
 * an empty view behind. Done state is computed from the task's end time against the entry's
 * section date, and it drives both the strike-through and the label of the done action.
 */
package com.tt.timeline.ui.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.item.SortableEntry;
import com.tt.timeline.model.sort.IconHelper;
import com.tt.timeline.ui.adapter.animadapter.BaseAnimAdapter;
import com.tt.timeline.ui.widget.PinnedSectionListAdapter;
import com.tt.timeline.util.DateUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Animated timeline list. Item view type 0 is a task row and 1 is a section header with an add
 * action. Headers are pinned.
 */
public class TimelineAdapter
  extends BaseAnimAdapter<SortableEntry>
  implements PinnedSectionListAdapter
{
  /**
   * Package-visible so that the click listeners can start screens and log events against it.
   */
  Activity activity;
  private LayoutInflater inflater;
  
  public TimelineAdapter(Activity activity)
  {
    // The row layout and its front and back container ids are passed through to BaseAnimAdapter.
    super(activity, R.layout.timeline_row, R.id.row_front, R.id.row_back);
    setActivity(activity);
  }
  
  private Drawable getIconDrawable(Schedule task)
  {
    // The icon is chosen by the task's status.
    return IconHelper.getIcon(this.activity, task.getStatus());
  }
  
  /**
   * Called from the constructor, so the activity and the inflater are set before any view is
   * built.
   */
  private void setActivity(Activity activity)
  {
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // At most one row is expanded at a time.
    setMaxExpanded(1);
  }
  
  /**
   * setFlags replaces every paint flag instead of adding one, so each branch sets the full set:
   * strike-through plus anti-alias, or anti-alias alone, which also clears a strike left over on a
   * recycled row.
   */
  private void setStrikeThrough(boolean strikeThrough, TextView... views)
  {
    int j = 0;
    if (strikeThrough)
    {
      int i = views.length;
      while (j < i)
      {
        views[j].getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        j += 1;
      }
      return;
    }
    for (TextView view : views) {
      view.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
    }
  }
  
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private View getTaskView(int position, View convertView, ViewGroup parent)
  {
    TaskViewHolder holder;
    if (convertView == null)
    {
      holder = new TaskViewHolder();
      convertView = this.inflater.inflate(R.layout.timeline_row_task, parent, false);
      holder.title = ((TextView)convertView.findViewById(R.id.row_title));
      holder.subtitle = ((TextView)convertView.findViewById(R.id.row_subtitle));
      holder.icon = ((ImageView)convertView.findViewById(R.id.row_icon));
      holder.arrow = ((ImageView)convertView.findViewById(R.id.row_arrow));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TaskViewHolder)convertView.getTag();
    }
    SortableEntry entry = getItem(position);
    Schedule task = entry.event;
    // A null event stands for an empty day: the row shows the no-task title, an empty time and no
    // icon.
    holder.title.setText(task == null ? this.activity.getString(R.string.title_no_task) : task.getContent());
    holder.subtitle.setText(task == null ? "" : DateUtils.formatTime(task.getDeadline()));
    Drawable icon;
    if (task == null) {
      icon = null;
    } else {
      icon = getIconDrawable(task);
    }
    // setBackground exists only from Jelly Bean onward, so older releases use
    // setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      holder.icon.setBackground(icon);
    } else {
      holder.icon.setBackgroundDrawable(icon);
    }
    // The alarm arrow shows only when the task has a non-zero alarm value.
    holder.arrow.setVisibility((task != null) && (task.getAlarm() != 0L) ? View.VISIBLE : View.GONE);
    // Rows are struck through when isDoneOn, which uses IconHelper.isSameDayOrLater, is true for the end
    // time and the section date.
    setStrikeThrough((task != null) && (isDoneOn(task.getEnd(), entry.date.calendar)), new TextView[] { holder.subtitle, holder.title });
    return convertView;
  }
  
  private View getSectionAddView(int position, View convertView, ViewGroup parent)
  {
    SectionViewHolder holder;
    if (convertView == null)
    {
      holder = new SectionViewHolder();
      convertView = this.inflater.inflate(R.layout.timeline_section, parent, false);
      holder.label = ((TextView)convertView.findViewById(R.id.section_label));
      convertView.setTag(holder);
    }
    else
    {
      holder = (SectionViewHolder)convertView.getTag();
    }
    holder.label.setText(DateUtils.formatRelativeDate(getItem(position).date.calendar));
    // A new listener on each bind keeps the position current after the header is recycled.
    convertView.setOnClickListener(new AddSectionClickListener(this, position));
    return convertView;
  }
  
  /**
   * Both getTaskView and getTimelineRowView call this with the entry's section date, so the
   * strike-through and the done action's label agree.
   */
  private boolean isDoneOn(long end, Calendar day)
  {
    return IconHelper.isSameDayOrLater(end, day);
  }
  
  @Override
  public View getFrontView(int position, View convertView, ViewGroup parent)
  {
    // Types other than 0 and 1 return convertView unchanged, which is null for a row being
    // created.
    switch (getItemViewType(position))
    {
    case 0: 
      convertView = getTaskView(position, convertView, parent);
      break;
    case 1: 
      convertView = getSectionAddView(position, convertView, parent);
      break;
    default: 
      break;
    }
    return convertView;
  }
  
  @Override
  public View getBackView(int position, View convertView, ViewGroup parent)
  {
    if (getItemViewType(position) == 0) {
      return getTimelineRowView(position, convertView, parent);
    }
    // Headers get a fresh empty view each time, so there is nothing behind them to reveal.
    return new View(this.activity);
  }
  
  public View getTimelineRowView(int position, View convertView, ViewGroup parent)
  {
    TaskRowHolder holder;
    if (convertView == null)
    {
      holder = new TaskRowHolder();
      convertView = this.inflater.inflate(R.layout.timeline_row_actions, parent, false);
      holder.editAction = ((TextView)convertView.findViewById(R.id.row_action_edit));
      holder.doneAction = ((TextView)convertView.findViewById(R.id.row_action_done));
      holder.deleteAction = ((TextView)convertView.findViewById(R.id.row_action_delete));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TaskRowHolder)convertView.getTag();
    }
    SortableEntry entry = getItem(position);
    Schedule task = entry.event;
    if (task == null)
    {
      // Hidden when there is no task, so an empty day shows no actions; the row becomes visible
      // again once it is recycled for a task.
      convertView.setVisibility(View.GONE);
    }
    else
    {
      // The same test as the strike-through. It picks the done action's label and whether a click
      // completes or un-completes.
      boolean done = (task != null) && (isDoneOn(task.getEnd(), entry.date.calendar));
      holder.doneAction.setText(done ? R.string.action_mark_undone : R.string.action_mark_done);
      // New listeners bound to this entry replace those of the item the recycled row showed
      // before.
      holder.editAction.setOnClickListener(new TaskDetailClickListener(this, task, entry));
      holder.doneAction.setOnClickListener(new TaskCompleteClickListener(this, task, entry, done));
      holder.deleteAction.setOnClickListener(new TaskRemoveClickListener(this, task));
      convertView.setVisibility(View.VISIBLE);
    }
    return convertView;
  }
  
  public int getViewTypeCount()
  {
    // Matches the two types 0 and 1 that getItemViewType returns.
    return 2;
  }
  
  public int getItemViewType(int position)
  {
    // The item's viewType field is used as its view type, so it must be 0 or 1.
    return getItem(position).viewType;
  }
  
  // view type 1 is the section header
  @Override
  public boolean isItemPinned(int viewType)
  {
    return viewType == 1;
  }
  
  public void setItems(List<SortableEntry> items)
  {
    // The list is replaced, not copied, and the attached view is told to bind its rows again.
    this.items = items;
    notifyDataSetChanged();
  }
  
  public void unregisterDataSetObserver(DataSetObserver observer)
  {
    if (observer != null) {
      super.unregisterDataSetObserver(observer);
    }
  }
}
