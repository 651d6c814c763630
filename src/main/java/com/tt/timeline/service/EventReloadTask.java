package com.tt.timeline.service;

/**
 * Runs EventLoader.postSearchHistory off the main thread, querying and posting the stored history.
 */
class EventReloadTask implements Runnable {
    @Override
    public void run() {
        EventLoader.postSearchHistory();
    }
}
