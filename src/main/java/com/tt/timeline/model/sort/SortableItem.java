package com.tt.timeline.model.sort;

/**
 * Supplies the keys that TimelineComparator sorts on, one getter for each sort mode.
 */
public abstract interface SortableItem {

    /**
     * @return 获取item的排序状态值
     */
    public abstract int getStatus();

    /**
     * @return 获取item的时间戳
     */
    public abstract long getDeadline();

    /**
     * @return 获取item的创建时间
     */
    public abstract long getCreateTime();

    /**
     * @return 获取某一天的起始
     */
    public abstract long getDayStart();
}
