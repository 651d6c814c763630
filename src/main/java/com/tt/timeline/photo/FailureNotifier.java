/*
 * Runnable that notifyFailure posts to the main looper so that the callback's onError runs there.
 */
package com.tt.timeline.photo;

class FailureNotifier implements Runnable {
    private final PhotoCallback callback;

    FailureNotifier(PhotoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError();
    }
}
