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
 * Animated timeline list. Item position 0 is a task row and 1 is a section header with an add
 * action. Headers are pinned.
 */
public class TimelineAdapter
  extends BaseAnimAdapter<SortableEntry>
  implements PinnedSectionListAdapter
{
  Activity activity;
  private LayoutInflater inflater;
  
  public TimelineAdapter(Activity paramActivity)
  {
    // The row layout and its front and back container ids are passed through to BaseAnimAdapter.
    super(paramActivity, R.layout.timeline_row, R.id.row_front, R.id.row_back);
    setActivity(paramActivity);
  }
  
  private Drawable getIconDrawable(Schedule paramSchedule)
  {
    return IconHelper.getIcon(this.activity, paramSchedule.getStatus());
  }
  
  private void setActivity(Activity paramActivity)
  {
    this.activity = paramActivity;
    this.inflater = ((LayoutInflater)paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // At most one row is expanded at a time.
    setMaxExpanded(1);
  }
  
  /**
   * Recycled rows have their paint flags reset, so a row that is no longer struck through is
   * cleared.
   */
  private void setStrikeThrough(boolean paramBoolean, TextView... paramVarArgs)
  {
    int j = 0;
    if (paramBoolean)
    {
      int i = paramVarArgs.length;
      while (j < i)
      {
        paramVarArgs[j].getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        j += 1;
      }
      return;
    }
    for (TextView localTextView : paramVarArgs) {
      localTextView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
    }
  }
  
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private View getTaskView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TaskViewHolder localTaskViewHolder;
    if (paramView == null)
    {
      localTaskViewHolder = new TaskViewHolder();
      paramView = this.inflater.inflate(R.layout.timeline_row_task, paramViewGroup, false);
      localTaskViewHolder.title = ((TextView)paramView.findViewById(R.id.row_title));
      localTaskViewHolder.subtitle = ((TextView)paramView.findViewById(R.id.row_subtitle));
      localTaskViewHolder.icon = ((ImageView)paramView.findViewById(R.id.row_icon));
      localTaskViewHolder.arrow = ((ImageView)paramView.findViewById(R.id.row_arrow));
      paramView.setTag(localTaskViewHolder);
    }
    else
    {
      localTaskViewHolder = (TaskViewHolder)paramView.getTag();
    }
    SortableEntry localSortableEntry = getItem(paramInt);
    Schedule localSchedule = localSortableEntry.event;
    // A null event gives a placeholder row: a fixed title string, an empty subtitle, no icon and a
    // hidden arrow.
    localTaskViewHolder.title.setText(localSchedule == null ? this.activity.getString(R.string.title_no_task) : localSchedule.getContent());
    localTaskViewHolder.subtitle.setText(localSchedule == null ? "" : DateUtils.formatTime(localSchedule.getDeadline()));
    Drawable localDrawable;
    if (localSchedule == null) {
      localDrawable = null;
    } else {
      localDrawable = getIconDrawable(localSchedule);
    }
    // setBackground needs API 16. Older devices use the deprecated setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      localTaskViewHolder.icon.setBackground(localDrawable);
    } else {
      localTaskViewHolder.icon.setBackgroundDrawable(localDrawable);
    }
    // The arrow is shown only when an alarm is set (non-zero).
    localTaskViewHolder.arrow.setVisibility((localSchedule != null) && (localSchedule.getAlarm() != 0L) ? View.VISIBLE : View.GONE);
    // Rows are struck through when isDoneOn, which uses IconHelper.isOverdue, is true for the end
    // time and the section date.
    setStrikeThrough((localSchedule != null) && (isDoneOn(localSchedule.getEnd(), localSortableEntry.date.calendar)), new TextView[] { localTaskViewHolder.subtitle, localTaskViewHolder.title });
    return paramView;
  }
  
  private View getSectionAddView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    SectionViewHolder localSectionViewHolder;
    if (paramView == null)
    {
      localSectionViewHolder = new SectionViewHolder();
      paramView = this.inflater.inflate(R.layout.timeline_section, paramViewGroup, false);
      localSectionViewHolder.label = ((TextView)paramView.findViewById(R.id.section_label));
      paramView.setTag(localSectionViewHolder);
    }
    else
    {
      localSectionViewHolder = (SectionViewHolder)paramView.getTag();
    }
    localSectionViewHolder.label.setText(DateUtils.formatRelativeDate(getItem(paramInt).date.calendar));
    // The listener stores the position, so the click uses whatever item is at that position at
    // click time.
    paramView.setOnClickListener(new AddSectionClickListener(this, paramInt));
    return paramView;
  }
  
  private boolean isDoneOn(long paramLong, Calendar paramCalendar)
  {
    return IconHelper.isOverdue(paramLong, paramCalendar);
  }
  
  @Override
  public View getFrontView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Any view type other than 0 or 1 returns the given view unchanged.
    switch (getItemViewType(paramInt))
    {
    case 0: 
      paramView = getTaskView(paramInt, paramView, paramViewGroup);
      break;
    case 1: 
      paramView = getSectionAddView(paramInt, paramView, paramViewGroup);
      break;
    default: 
      break;
    }
    return paramView;
  }
  
  @Override
  public View getBackView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (getItemViewType(paramInt) == 0) {
      return getTimelineRowView(paramInt, paramView, paramViewGroup);
    }
    // Headers have no row view. An empty View is created on every call.
    return new View(this.activity);
  }
  
  public View getTimelineRowView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TaskRowHolder localTaskRowHolder;
    if (paramView == null)
    {
      localTaskRowHolder = new TaskRowHolder();
      paramView = this.inflater.inflate(R.layout.timeline_row_actions, paramViewGroup, false);
      localTaskRowHolder.editAction = ((TextView)paramView.findViewById(R.id.row_action_edit));
      localTaskRowHolder.doneAction = ((TextView)paramView.findViewById(R.id.row_action_done));
      localTaskRowHolder.deleteAction = ((TextView)paramView.findViewById(R.id.row_action_delete));
      paramView.setTag(localTaskRowHolder);
    }
    else
    {
      localTaskRowHolder = (TaskRowHolder)paramView.getTag();
    }
    SortableEntry localSortableEntry = getItem(paramInt);
    Schedule localSchedule = localSortableEntry.event;
    // Null events hide the row and leave its old listeners in place.
    if (localSchedule == null)
    {
      paramView.setVisibility(View.GONE);
    }
    else
    {
      // The same test as the strike-through. It picks the done action's label and whether a click
      // completes or un-completes.
      boolean bool = (localSchedule != null) && (isDoneOn(localSchedule.getEnd(), localSortableEntry.date.calendar));
      localTaskRowHolder.doneAction.setText(bool ? R.string.action_mark_undone : R.string.action_mark_done);
      localTaskRowHolder.editAction.setOnClickListener(new TaskDetailClickListener(this, localSchedule, localSortableEntry));
      localTaskRowHolder.doneAction.setOnClickListener(new TaskCompleteClickListener(this, localSchedule, localSortableEntry, bool));
      localTaskRowHolder.deleteAction.setOnClickListener(new TaskRemoveClickListener(this, localSchedule));
      paramView.setVisibility(View.VISIBLE);
    }
    return paramView;
  }
  
  public int getViewTypeCount()
  {
    return 2;
  }
  
  public int getItemViewType(int paramInt)
  {
    // The item's position field is used as its view type, so it must be 0 or 1.
    return getItem(paramInt).position;
  }
  
  // view type 1 is the section header
  @Override
  public boolean isItemPinned(int paramInt)
  {
    // The argument is a view type, so type 1 (the section header) is pinned.
    return paramInt == 1;
  }
  
  public void setItems(List<SortableEntry> paramList)
  {
    // The list replaces the base adapter's items and refreshes the view.
    this.items = paramList;
    notifyDataSetChanged();
  }
  
  public void unregisterDataSetObserver(DataSetObserver paramDataSetObserver)
  {
    if (paramDataSetObserver != null) {
      super.unregisterDataSetObserver(paramDataSetObserver);
    }
  }
}
