package com.tt.timeline.ui.widget.appwidget;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.sort.IconHelper;
import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.ui.activity.TaskDetailForEditActivity;
import com.tt.timeline.util.DateUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Supplies the widget's list rows from EventRepository's sorted events.
 */
class ListRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context context;

    private List<Schedule> tasks;

    public ListRemoteViewsFactory(Context context) {
        this.context = context;
    }

    /**
     * Sets or clears strike-through with setPaintFlags; both keep anti-aliasing.
     */
    private void setStrikeThrough(RemoteViews remoteViews, boolean enable, int... viewIds) {
        if(enable) {
            for(int viewId : viewIds){
                // The anti-alias flag is passed because setPaintFlags replaces every paint flag.
                remoteViews.setInt(viewId, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            for(int viewId : viewIds){
                remoteViews.setInt(viewId, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    @Override
    public int getCount() {
        // Valid only between onCreate and onDestroy, since tasks is null outside that window.
        return tasks.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions even though hasStableIds returns true.
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Construct a remote views item based on the widget item XML file, and set the text based on the position.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_list_item);
        Schedule task = tasks.get(position);
        rv.setTextViewText(R.id.item_text, task.getContent());
        String dateDesc = task == null
                ? "" : DateUtils.formatTime(task.getDeadline());
        rv.setTextViewText(R.id.item_date, dateDesc);
        rv.setImageViewResource(R.id.item_icon, IconHelper.getIconRes(context, task.getStatus()));
        rv.setViewVisibility(R.id.item_alarm, task!= null && task.getAlarm() != 0 ? View.VISIBLE : View.GONE);
        // A task done today is shown struck through; un-doing it moves its end to an earlier day.
        setStrikeThrough(rv, IconHelper.isSameDayOrLater(task.getEnd(), Calendar.getInstance()), R.id.item_date, R.id.item_text);
        //当taskItem未被点击时不会触发
        rv.setOnClickFillInIntent(R.id.item_root, TaskDetailForEditActivity.createIntent(context, task, true, DateUtils.now()));
        return rv;
    }

    @Override
    public int getViewTypeCount() {
        // Treat all items in the ListView the same
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
        // Loads the data up front so getCount works before the first change notification.
        onDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        // Reloaded whenever the widget is notified; the query uses the current time.
        tasks = EventRepository.getSortedEvents(Calendar.getInstance());
    }

    @Override
    public void onDestroy() {
        tasks.clear();
        tasks = null;
    }
}
