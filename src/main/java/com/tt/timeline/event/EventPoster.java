package com.tt.timeline.event;

import android.content.Context;

import com.tt.timeline.event.message.AlarmListEvent;
import com.tt.timeline.event.message.FileEvent;
import com.tt.timeline.event.message.ItemListEvent;
import com.tt.timeline.event.message.ModelEvent;
import com.tt.timeline.event.message.NamedListEvent;
import com.tt.timeline.event.message.RefreshEvent;
import com.tt.timeline.event.message.ResetEvent;
import com.tt.timeline.event.message.DataChangedEvent;
import com.tt.timeline.model.entity.Detail;
import com.tt.timeline.model.entity.TimedNote;
import com.tt.timeline.model.item.EventSortItem;
import com.tt.timeline.model.item.NamedItem;
import com.tt.timeline.services.ResetAlarmService;
import com.tt.timeline.ui.widget.appwidget.AppWidget;

import java.io.File;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Class with static helper function for posting event messages
 */
public class EventPoster {
    /**
     * Posts a reset event
     */
    public static void postResetEvent() {
        // All posts go through the shared EventBus.getDefault() instance, so subscribers must register with that
        // same instance.
        EventBus.getDefault().post(new ResetEvent());
    }

    /**
     * Posts a widget update event and updates the app widgets
     */
    public static void postWidgetUpdate(Context context) {
        // The event is posted first, and the widgets are then refreshed directly, whether or not
        // anyone handles the event.
        EventBus.getDefault().post(new DataChangedEvent());
        AppWidget.updateAll(context);
    }

    /**
     * Posts a model event carrying the given model
     *
     * @param model data model
     */
    public static void postModelEvent(Detail model) {
        EventBus.getDefault().post(new ModelEvent(model));
    }

    /**
     * Posts a file event
     *
     * @param file file to pass along
     */
    public static void postFile(File file) {
        EventBus.getDefault().post(new FileEvent(file));
    }

    /**
     * Posts a named list event
     *
     * @param name  name to be used for the list
     * @param items items in the list
     */
    public static void postNamedList(String name, List<EventSortItem> items) {
        EventBus.getDefault().post(new NamedListEvent(name, items));
    }

    /**
     * Posts a timed note list event
     *
     * @param items timed notes
     */
    public static void postAlarmList(List<TimedNote> items) {
        EventBus.getDefault().post(new AlarmListEvent(items));
    }

    /**
     * Posts a refresh event
     */
    public static void postRefresh() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Posts an item list event
     *
     * @param items NamedItems
     */
    public static void postItemList(List<NamedItem> items) {
        EventBus.getDefault().post(new ItemListEvent(items));
    }

    /**
     * Starts the alarm reset service. No event is posted.
     */
    public static void resetAlarms() {
        ResetAlarmService.start();
    }

    /**
     * Loads the list on a new background thread each call, so LoadedListEvent arrives off the
     * calling thread.
     */
    public static void loadAndPostList() {
        new Thread(new LoadListRunnable()).start();
    }
}
