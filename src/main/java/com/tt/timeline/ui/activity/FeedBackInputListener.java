/*
 * Receives the text typed into the input dialog that the submit listener opens. It stores the text
 * as the user name, then submits the feedback with that same value.
 */
package com.tt.timeline.ui.activity;

import com.tt.timeline.storage.AppPreferences;
import com.tt.timeline.util.StringCallback;

class FeedBackInputListener implements StringCallback {

    private final FeedBackSubmitListener submitter;

    FeedBackInputListener(FeedBackSubmitListener submitter) {
        this.submitter = submitter;
    }

    @Override
    public void onValueSelected(String value) {
        AppPreferences.setUserName(submitter.activity, value);
        submitter.activity.submitFeedback(value);
    }

}
