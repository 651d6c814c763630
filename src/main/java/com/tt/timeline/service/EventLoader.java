/*
 * Entry points for search history: loading, saving and clearing each run on a new thread, and each
 * of those threads ends by posting a list through EventPoster.
 */
package com.tt.timeline.service;

import android.text.TextUtils;

import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.mapper.TimedNoteMapper;
import com.tt.timeline.storage.TimelineDao;

public class EventLoader {

    public static void loadSearchHistory() {
        new Thread(new EventReloadTask()).start();
    }

    public static void saveSearchText(String searchText) {
        // Whitespace-only input trims to empty and is dropped without starting a thread.
        String text = searchText.trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        new Thread(new EventSaver(text)).start();
    }

    public static void clearSearchHistory() {
        new Thread(new EventClearTask()).start();
    }

    static void postSearchHistory() {
        EventPoster.postAlarmList(TimedNoteMapper.listFromCursor(TimelineDao.getInstance().querySearchHistory()));
    }

}
