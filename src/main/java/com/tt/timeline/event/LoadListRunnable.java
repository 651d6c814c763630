package com.tt.timeline.event;

import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.event.message.LoadedListEvent;
import com.tt.timeline.model.item.EventItem;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Fetches the labels and posts them as a LoadedListEvent on whatever thread runs this.
 */
class LoadListRunnable implements Runnable {
    @Override
    public void run() {
        List<EventItem> items = EventRepository.getLabels();
        EventBus.getDefault().post(new LoadedListEvent(items));
    }
}
