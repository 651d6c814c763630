package com.tt.timeline.model;

import com.tt.timeline.model.entity.Detail;

/**
 * 带索引的日程视图实体
 */
public class IndexedItem {
    /**
     * Position of the detail within its list.
     */
    public int index;
    
    public Detail detail;
    
}
