/*
 * Wraps each FeedBack in a FeedBackItem, one item per feedback, keeping the input order.
 */
package com.tt.timeline.model.mapper;

import com.tt.timeline.model.FeedBack;
import com.tt.timeline.model.item.FeedBackItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 从FeedBack转换到FeedBackItem之间的Mapper
 */
public class FeedBackMapper {
    public static List<FeedBackItem> toFeedBackItems(List<FeedBack> feedbacks) {
        List<FeedBackItem> items = new ArrayList<FeedBackItem>();
        for (FeedBack feedback : feedbacks) {
            items.add(new FeedBackItem(feedback));
        }
        return items;
    }
}
