/*
 * Result handler for the feedback query. On success with items, it shows the list and fills the
 * adapter with items mapped from the results. On an error, or on a null or empty result, it shows
 * the empty view instead.
 */
package com.tt.timeline.ui.activity;

import android.view.View;

import cn.bmob.v3.listener.FindListener;

import com.tt.timeline.model.FeedBack;
import com.tt.timeline.model.mapper.FeedBackMapper;

import java.util.List;

class FeedBackFindListener extends FindListener<FeedBack> {

    private final FeedBackActivity activity;

    FeedBackFindListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(List<FeedBack> list) {
        if (list == null || list.isEmpty()) {
            // Null or empty results reuse the error path, so both cases show the same empty view.
            // The code and message passed here are not read by onError.
            onError(0, null);
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.adapter.setItems(FeedBackMapper.toFeedBackItems(list));
        }
    }

}
