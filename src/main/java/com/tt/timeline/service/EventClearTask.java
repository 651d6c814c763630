package com.tt.timeline.service;

import com.tt.timeline.event.EventPoster;
import com.tt.timeline.storage.TimelineDao;

import java.util.ArrayList;

/**
 * Clears the search history on a worker thread and posts an empty list directly instead of
 * querying the table again.
 */
class EventClearTask implements Runnable {

    @Override
    public void run() {
        TimelineDao.getInstance().clearSearchHistory();

        EventPoster.postAlarmList(new ArrayList<>());
    }
}
