package com.tt.timeline.model;

import com.tt.timeline.model.entity.Detail;

/**
 * 天气查询结果：返回的success值及天气详情
 */
public class IndexedItem {
    /**
     * The response's "success" value; only 1 comes with a detail.
     */
    public int success;
    
    public Detail detail;
    
}
