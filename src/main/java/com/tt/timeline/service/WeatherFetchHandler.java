package com.tt.timeline.service;

import com.tt.timeline.event.EventPoster;
import com.tt.timeline.photo.LoadCallback;
import com.tt.timeline.model.IndexedItem;
import com.tt.timeline.model.entity.Detail;
import com.tt.timeline.model.mapper.WeatherParser;
import com.tt.timeline.storage.WriteCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理从网络获取天气信息
 */
class WeatherFetchHandler implements LoadCallback {

    private final String url;

    WeatherFetchHandler(String url) {
        this.url = url;
    }

    @Override
    public void onError(int code) {
        // 获取天气信息 失败，回调传一个 null 值出去
        EventPoster.postModelEvent((Detail) null);
    }

    @Override
    public void onSuccess(String jsonString) {
        // 获取天气信息 成功
        try {
            // 解析 json 数据
            IndexedItem weather = WeatherParser.parseWeather(new JSONObject(jsonString));
            // Any success value other than 1 is treated as a failed response. Nothing is cached and
            // null is posted.
            if (weather.success != 1) {
                onError(0);
                return;
            }
            WriteCallback callback = new WeatherSaveHandler(this, weather);
            // 调用缓存管理器 对请求的 天气数据 进行缓存
            if (WeatherLoader.cache.isStorageReady()) {
                // The result is posted from the write callback; without storage it is posted
                // unsaved.
                WeatherLoader.cache.writeAsync(url, jsonString, callback);
            } else {
                callback.onWriteResult(false);
            }

        } catch (JSONException e) {
            onError(0);
        }
    }
}
