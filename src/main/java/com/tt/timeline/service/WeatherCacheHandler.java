package com.tt.timeline.service;

import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.mapper.WeatherParser;
import com.tt.timeline.storage.ReadCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理从本地读取 天气缓存数据的 回调方法
 */
class WeatherCacheHandler implements ReadCallback {
    @Override
    public void onReadResult(String url, String jsonString) {
        // 缓存没有失效，直接就读本地的缓存数据
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            // A cache that does not parse is fetched again, as when there is none.
            WeatherLoader.requestWeather(url);
            return;
        }
        // 将读出的 json文件 进行 解析 并发布
        EventPoster.postModelEvent(WeatherParser.parseWeather(json).detail);
    }
}
