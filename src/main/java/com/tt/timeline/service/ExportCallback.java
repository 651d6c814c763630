/*
 * Receives the outcome of an export: the written file, or a failure message.
 */
package com.tt.timeline.service;

import java.io.File;

/**
 * 日程导出 回调接口
 */
public interface ExportCallback {
    void onExported(File file);

    void onError(String message);
}
