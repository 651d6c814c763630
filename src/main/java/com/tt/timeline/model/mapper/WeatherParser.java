/*
 * Maps a weather JSON response into an IndexedItem, copying the fields of its result object into a
 * Detail when the response reports success.
 */
package com.tt.timeline.model.mapper;

import org.json.JSONObject;

import com.tt.timeline.model.IndexedItem;
import com.tt.timeline.model.entity.Detail;

public class WeatherParser {

    /**
     * Never returns null: a null input yields an empty item with success 0 and no detail. Only a
     * "success" value of 1 fills in the detail.
     */
    public static IndexedItem parseWeather(JSONObject json) {
        IndexedItem item = new IndexedItem();

        if (json != null) {

            // optInt gives 0 when success is missing or not numeric, which leaves detail unset.
            item.success = json.optInt("success");

            if (item.success == 1){
                // A success of 1 needs a result object; without one subjson is null and the field
                // reads below throw.
                JSONObject subjson = json.optJSONObject("result");

                Detail detail = new Detail();
                // Missing string keys become empty strings and missing numeric keys 0, through
                // optString and optInt.
                detail.cityName = subjson.optString("citynm");
                detail.weaId = subjson.optInt("weaid");
                detail.days = subjson.optString("days");
                detail.weather = subjson.optString("weather");
                detail.tempCurr = subjson.optInt("temp_curr");
                detail.tempLow = subjson.optInt("temp_low");
                detail.tempHigh = subjson.optInt("temp_high");
                detail.wind = subjson.optString("wind");
                detail.windPower = subjson.optString("winp");
                detail.humidity = subjson.optString("humidity");

                item.detail = detail;
            }
        }

        return item;
    }
}
