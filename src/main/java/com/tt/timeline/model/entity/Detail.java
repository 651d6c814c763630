package com.tt.timeline.model.entity;

/**
 * Today's weather for one city, as WeatherParser reads it from the weather service.
 */
public class Detail {
    public String cityName;
    public int weaId;
    public String days;
    public String weather;
    public int tempCurr;
    public int tempLow;
    public int tempHigh;
    public String wind;
    public String windPower;
    public String humidity;
    /**
     * The service gives no pressure, so this stays empty.
     */
    public String pressure;
}
