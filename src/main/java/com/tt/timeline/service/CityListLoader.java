/*
 * Reads the stored cities on a worker thread and posts them grouped by initial; when the table is
 * empty it falls back to downloading the list.
 */
package com.tt.timeline.service;

import com.tt.timeline.event.EventPoster;
import com.tt.timeline.model.entity.City;
import com.tt.timeline.model.mapper.CityMapper;
import com.tt.timeline.storage.TimelineDao;

import java.util.List;

/**
 * 从数据库中获取城市列表
 */
class CityListLoader implements Runnable {
    @Override
    public void run() {
        // 先尝试从数据库中加载
        List<City> data = CityMapper.listFromCursor(TimelineDao.getInstance().queryCityCodes());
        if (!data.isEmpty()) {
            // 数据库有数据
            EventPoster.postItemList(CityMapper.groupByInitial(data));

        } else {
            // 数据库为空，从网络获取
            CityWeatherUpdater.loadCityList();
        }
    }
}
