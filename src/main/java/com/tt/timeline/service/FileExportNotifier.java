package com.tt.timeline.service;

import java.io.File;

/**
 * Hands the finished export file to the callback when run; ExportHelper posts it to the main
 * looper so onExported runs on the UI thread.
 */
class FileExportNotifier implements Runnable {

    private final ExportCallback callback;
    private final File file;

    FileExportNotifier(ExportCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        callback.onExported(file);
    }
}
