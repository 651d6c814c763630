/*
 * Handles a city picked in the chooser. It saves the city's weather id to preferences, returns the
 * same id to the caller with RESULT_OK, and closes the chooser.
 */
package com.tt.timeline.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.tt.timeline.model.entity.City;
import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.ui.adapter.OnItemSelectListener;

class ChooseCitySelectListener implements OnItemSelectListener {

    private final ChooseCityActivity activity;

    ChooseCitySelectListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(City item) {
        AppPreferences.setWeatherCity(activity, item.weaId);

        Intent data = new Intent();
        // The caller reads the picked id from the "wea_id" extra. The preference was already
        // written above, so it holds the new city either way.
        data.putExtra("wea_id", item.weaId);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

}
