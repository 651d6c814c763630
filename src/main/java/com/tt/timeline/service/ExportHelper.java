/*
 * Shared helpers for schedule export: the fixed target file in the app's external cache directory,
 * the CSV header row, starting ExportTask on a new thread, and relaying results to the main
 * looper.
 */
package com.tt.timeline.service;

import android.os.Handler;
import android.os.Looper;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;

import java.io.File;

/**
 * 提供导出日程数据的功能
 */
public class ExportHelper {

    static final String[] headers = {"时间", "内容", "重要性", "是否有闹钟", "重复模式", "是否完成"};

    public static File getExportFile() {
        String fileName = TimeLineApp.getInstance().getString(R.string.schedule_export_file_name);
        String filePath = TimeLineApp.getInstance().getExternalCacheDir().getAbsolutePath() + File.separatorChar + fileName;
        return new File(filePath);
    }

    public static void exportAsync(ExportCallback callback) {
        new Thread(new ExportTask(callback)).start();
    }

    static void postFileResult(ExportCallback callback, File file) {
        // A Handler on the main looper makes the ExportCallback run on the UI thread, whichever
        // worker thread calls this.
        new Handler(Looper.getMainLooper()).post(new FileExportNotifier(callback, file));
    }

    static void postErrorMessage(ExportCallback callback, String message) {
        new Handler(Looper.getMainLooper()).post(new ErrorNotifier(callback, message));
    }


}
