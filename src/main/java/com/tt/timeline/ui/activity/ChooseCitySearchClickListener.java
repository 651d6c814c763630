package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.util.SearchUtils;

/**
 * Runs a city search with an empty query.
 */
class ChooseCitySearchClickListener implements View.OnClickListener {

    private final ChooseCityActivity activity;

    ChooseCitySearchClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchUtils.search(activity.cities, "");
    }

}
