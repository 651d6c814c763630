/*
 * Click handler that shows loading and reloads the weather for the saved city, or opens the city
 * chooser when no city is saved.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.service.WeatherLoader;
import com.tt.timeline.storage.AppPreferences;

class WeatherCityClickListener implements View.OnClickListener {

    private final WeatherActivity activity;

    WeatherCityClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int weaId = AppPreferences.getWeatherCity(activity);
        // Only a positive id counts as a saved city. Zero or a negative value opens the chooser
        // with 1 instead.
        if (weaId > 0) {
            activity.setLoading(true);
            WeatherLoader.reloadWeather(weaId);
        } else {
            ChooseCityActivity.start(activity, 1);
        }
    }

}
