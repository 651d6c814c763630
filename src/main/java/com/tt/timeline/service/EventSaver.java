/*
 * Saves one search text on a worker thread: any stored entry for it is deleted, the text is
 * inserted with the current time, and the history is re-posted.
 */
package com.tt.timeline.service;

import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.util.DateUtils;

class EventSaver implements Runnable {

    private final String text;

    EventSaver(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        TimelineDao.getInstance().deleteSearchHistory(text);
        TimelineDao.getInstance().insertSearchHistory(text, DateUtils.currentTimeMillis());
        EventLoader.postSearchHistory();
    }
}
