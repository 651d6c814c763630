/*
 * Runs one event search off the main thread and posts the results together with the untrimmed
 * query text.
 */
package com.tt.timeline.service;

import com.tt.timeline.event.EventPoster;

import java.util.List;

class SearchTask implements Runnable {

    private final String searchText;

    SearchTask(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void run() {
        List data = EventSearcher.searchEvents(searchText);
        EventPoster.postNamedList(searchText, data);
    }
}
