/*
 * Runnable that notifySuccess posts to the main looper, handing the saved file's absolute path to
 * the callback's onSaved.
 */
package com.tt.timeline.photo;

class SuccessNotifier implements Runnable {
    private final PhotoCallback callback;
    private final String path;

    SuccessNotifier(PhotoCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        callback.onSaved(path);
    }
}
