/*
 * Replaces the cached city list on a background thread. It clears the stored city codes, inserts
 * the new items, and stamps the backup time that refreshIfStale compares against. Only then does
 * it post the cities grouped by initial.
 */
package com.tt.timeline.service;

import com.tt.timeline.TimeLineApp;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.mapper.CityMapper;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.storage.TimelineDao;
import com.tt.timeline.util.DateUtils;

import java.util.List;

class CityListCacher implements Runnable {

    private final List items;

    CityListCacher(List items) {
        this.items = items;
    }

    @Override
    public void run() {
        // 清空之前的数据
        TimelineDao.getInstance().clearCityCodes();
        // 将新的城市数据 进行缓存
        CityWeatherUpdater.cacheCityList(items);
        // 缓存更新时间
        AppPreferences.setCityBackupTime(TimeLineApp.getInstance(), DateUtils.currentTimeMillis());

        // 向订阅者，发送 转换之后的城市列表数据
        EventPoster.postItemList(CityMapper.groupByInitial(items));
    }
}
