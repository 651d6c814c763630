/*
 * Runs one export on a worker thread: it checks that external storage is mounted, loads all
 * events, recreates the export file and writes the events as CSV. Each failed step posts its own
 * message through ExportHelper and returns. Only a completed write posts the file.
 */
package com.tt.timeline.service;

import android.os.Environment;

import com.tt.timeline.backup.CsvExporter;
import com.tt.timeline.photo.EventRepository;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.storage.CacheFiles;

import java.io.File;
import java.io.IOException;
import java.util.List;

class ExportTask implements Runnable {

    // 用来监听是否导出完成，或者是导出失败的的回调接口
    private final ExportCallback callback;

    ExportTask(ExportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        // 可否进行导出取决于外置存储设备是否可用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ExportHelper.postErrorMessage(callback, "外置存储设备不可用！");
            return;
        }
        // 查数据
        List<Schedule> events = EventRepository.getAllEvents();
        // A null list and an empty list both end the export before any file is touched.
        if (events == null || events.isEmpty()) {
            ExportHelper.postErrorMessage(callback, "找不到需要导出的日程！");
            return;
        }
        // 新建文件
        File file = ExportHelper.getExportFile();
        // 如果已存在
        if (file.exists()) {
            // A file left by an earlier export is removed first so the new export starts from an
            // empty file.
            CacheFiles.deleteCacheEntry(file.getAbsolutePath());
        }
        // 创建新文件
        try {
            file.createNewFile();
        } catch (IOException e) {
            // 文件创建失败
            ExportHelper.postErrorMessage(callback, "创建导出文件失败！");
            return;
        }
        // 导出并回调
        try {
            CsvExporter.getInstance().export(file.getAbsolutePath(), ExportHelper.headers, events);
            // 回调
            ExportHelper.postFileResult(callback, file);
        } catch (IOException e) {
            ExportHelper.postErrorMessage(callback, "写入导出文件出错！");
        }
    }
}
