/*
 * Click handler on the weather screen that always opens the city chooser with 1, whatever city is
 * saved.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

class WeatherChooseCityListener implements View.OnClickListener {

    private final WeatherActivity activity;

    WeatherChooseCityListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChooseCityActivity.start(activity, 1);
    }

}
