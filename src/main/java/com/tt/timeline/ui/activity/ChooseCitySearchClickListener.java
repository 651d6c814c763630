package com.tt.timeline.ui.activity;

import android.view.View;

import com.tt.timeline.util.SearchUtils;

/**
 * Empties the search box, so that the full list shows again.
 */
class ChooseCitySearchClickListener implements View.OnClickListener {

    private final ChooseCityActivity activity;

    ChooseCitySearchClickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchUtils.setText(activity.searchEdit, "");
    }

}
