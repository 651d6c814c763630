package com.tt.timeline.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows the city list to the typed pinyin on every edit; empty text shows the full list again.
 */
class ChooseCitySearchTextWatcher implements TextWatcher {

    private final ChooseCityActivity activity;

    ChooseCitySearchTextWatcher(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.showCities(activity.cities);
        } else {
            activity.showCities(activity.filterCities(activity.cities, s.toString()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
