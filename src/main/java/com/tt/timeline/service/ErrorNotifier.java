package com.tt.timeline.service;

/**
 * Delivers an export failure message to the callback when run; ExportHelper posts it to the main
 * looper so onError runs on the UI thread.
 */
class ErrorNotifier implements Runnable {

    private final ExportCallback callback;
    private final String message;

    ErrorNotifier(ExportCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onError(message);
    }
}
