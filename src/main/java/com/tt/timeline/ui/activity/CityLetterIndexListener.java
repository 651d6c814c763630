/*
 * Scrolls the city list to the position the adapter reports for a letter picked on the index bar.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.ui.widget.EmailSelectListener;

class CityLetterIndexListener implements EmailSelectListener {

    private final ChooseCityActivity activity;

    CityLetterIndexListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        // Only the first character is used, so "AB" is looked up as "A". The letter must be
        // non-empty, or charAt(0) throws.
        char character = letter.charAt(0);
        int position = activity.adapter.indexOfName(String.valueOf(character));
        // A negative position means the letter has no entry.
        if (position >= 0) {
            activity.listView.setSelection(position);
        }
    }

}
