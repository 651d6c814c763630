package com.tt.timeline.service;

import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.IndexedItem;
import com.tt.timeline.storage.WriteCallback;

/**
 * 处理 天气数据在 本地缓存文件中保存 之后的 回调方法
 */
class WeatherSaveHandler implements WriteCallback {

    // 天气信息
    private final IndexedItem weather;

    /**
     * The owner argument is not stored. Only the parsed weather is kept.
     */
    WeatherSaveHandler(WeatherFetchHandler owner, IndexedItem weather) {
        this.weather = weather;
    }

    /**
     * The detail is posted whether or not the write succeeded.
     */
    @Override
    public void onWriteResult(boolean success) {
        // 缓存完成
        // 将 天气信息 的数据解析 设置为 事件
        // 并重新发布，之后这个就订阅得到了
        EventPoster.postModelEvent(weather.detail);
    }
}
