/*
 * Wraps one FeedBack object, which the constructor sets.
 */
package com.tt.timeline.model.item;

import com.tt.timeline.model.FeedBack;

/** 反馈 */
public class FeedBackItem {

    public FeedBackItem(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public FeedBack feedBack;
}
