/*
 * Chooses where the city list comes from: refreshIfStale downloads it when the last backup is over
 * three days old and otherwise reads the database on a new thread. A download goes through
 * UrlLoadTask to CityListCallback, which calls saveCityList. The CityListCacher thread started
 * there calls back into cacheCityList to write the rows.
 */
package com.tt.timeline.service;

import com.tt.timeline.TimeLineApp;
import com.tt.timeline.photo.LoadCallback;
import com.tt.timeline.photo.UrlLoadTask;
import com.tt.timeline.model.entity.City;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.util.DateUtils;

import java.util.List;

/**
 * 城市列表提供者
 */
public class CityWeatherUpdater {

    // 注意：这是 城市列表 的请求 url
    private static final String URL_CITY_LIST = "?app=weather.city&format=json";

    /**
     * 从数据库中获取城市列表，有可能从网络获取
     */
    public static void refreshIfStale() {
        long current = DateUtils.currentTimeMillis();
        // The threshold below, 3 × 24 × 3600 × 1000 = 259,200,000 ms, fits in an int and is
        // widened for the comparison with the long difference.
        long backupTime = AppPreferences.getCityBackupTime(TimeLineApp.getInstance());

        // 城市列表超过 3天，更新一下
        if (current - backupTime > 3 * 24 * 3600 * 1000) {
            // 从网络加载
            loadCityList();
        } else {
            // 从数据库中加载
            new Thread(new CityListLoader()).start();
        }
    }

    // 从网络加载 对应的一系列方法
    // 加载城市列表
    private static void requestCityList(LoadCallback callback) {
        new UrlLoadTask(callback).execute(WeatherLoader.serverUrl() + URL_CITY_LIST);
    }

    static void loadCityList() {
        requestCityList(new CityListCallback());
    }

    static void saveCityList(List<City> data) {
        new Thread(new CityListCacher(data)).start();
    }

    static void cacheCityList(List<City> data) {
        TimelineDao.getInstance().insertRecords(data);
    }

}
