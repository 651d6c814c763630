package com.tt.timeline.service;

import com.tt.timeline.TimeLineApp;
import com.tt.timeline.photo.LoadCallback;
import com.tt.timeline.photo.UrlLoadTask;
import com.tt.timeline.storage.FileCacheManager;

/**
 * 天气信息提供者
 */
public class WeatherLoader {

    private static final String appKey = "YOUR_APP_KEY";
    private static final String sign = "YOUR_APP_SIGN";

    // 注意：这是 “今日天气情况” 的请求 url
    // 参数1：公共参数 "?app=weather.today&"，表示：请求今日情况
    // 参数2：个人的 appkey 和 sign
    // 参数3：weaid 是城市的编号
    private static String buildTodayUrl(String appKey, String sign, int weaId) {
        // The full URL also serves as the cache key.
        return serverUrl() + "?app=weather.today&weaid=" + weaId + "&appkey="
                + appKey + "&sign=" + sign + "&format=json";
    }

    /**
     * The weather server's address, "http://api.k780.com:88/" unless the system property
     * "k780.url" names another one, such as the local stand-in (stubs/com/k780/K780Server).
     */
    static String serverUrl() {
        return System.getProperty("k780.url", "http://api.k780.com:88/");
    }

    static FileCacheManager cache = FileCacheManager.getInstance(TimeLineApp.getInstance());


    /**
     * App 加载天气信息
     */
    public static void loadWeather(int cityCode) {
        String url = buildTodayUrl(appKey, sign, cityCode);
        // The cache counts as fresh for 7200000 ms, which is 2 hours. If storage is not ready, it
        // always falls through to the network.
        if (cache.isStorageReady() && cache.isCacheValid(url, 7200000L)) {
            // 有缓存数据
            // 从缓存中读取
            cache.readAsync(url, new WeatherCacheHandler());
        } else {
            // 没有缓存数据
            // 从网络请求天气信息
            requestWeather(url);
        }
    }

    /**
     * This bypasses the cache but still refreshes it through WeatherFetchHandler on success.
     */
    public static void reloadWeather(int cityCode) {
        requestWeather(buildTodayUrl(appKey, sign, cityCode));
    }

    static void requestWeather(String url) {
        fetchUrl(url, new WeatherFetchHandler(url));
    }

    private static void fetchUrl(String url, LoadCallback callback) {
        new UrlLoadTask(callback).execute(url);
    }

}
