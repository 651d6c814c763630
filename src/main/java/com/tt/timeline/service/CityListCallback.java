/*
 * Turns the downloaded city JSON into City objects and hands a non-empty list to
 * CityWeatherUpdater.saveCityList for caching; a download error, bad JSON or an empty list posts
 * an empty list instead.
 */
package com.tt.timeline.service;

import com.tt.timeline.event.EventPoster;
import com.tt.timeline.photo.LoadCallback;
import com.tt.timeline.model.entity.City;
import com.tt.timeline.model.mapper.CityMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从网络拿城市列表 的回调
 */
class CityListCallback implements LoadCallback {
    @Override
    public void onError(int code) {
        // 失败了
        EventPoster.postItemList(new ArrayList<>());
    }

    @Override
    public void onSuccess(String jsonStr) {
        // 成功
        List<City> data;
        try {
            // 将网上爬下的城市列表 从json数据转化成 包含城市信息的数组
            data = CityMapper.listFromJson(new JSONObject(jsonStr));
            // An empty parse result counts as failure, so saveCityList is never called and the
            // stored cities are not cleared and replaced with nothing.
            if (data.isEmpty()) {
                onError(0);
            } else {
                // 对城市列表进行更新
                CityWeatherUpdater.saveCityList(data);
            }
        } catch (JSONException e) {
            onError(0);
        }
    }
}
