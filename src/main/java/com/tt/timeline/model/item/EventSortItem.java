/*
 * Adapts a Schedule to SortableItem so TimelineComparator can order it, forwarding deadline,
 * status and creation time and deriving the day start from the deadline.
 */
package com.tt.timeline.model.item;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.sort.SortableItem;
import com.tt.timeline.util.DateUtils;

/** 日程排序Item */
public class EventSortItem implements SortableItem {

    public Schedule event;

    /**
     * event must be non-null, because every getter dereferences it with no fallback to 0.
     */
    public EventSortItem(Schedule event){
        this.event = event;
    }

    @Override
    public long getDeadline() {
        return event.getDeadline();
    }

    @Override
    public int getStatus() {
        return event.getStatus();
    }

    @Override
    public long getCreateTime() {
        return event.getCreated();
    }

    @Override
    public long getDayStart() {
        return DateUtils.dayStart(event.getDeadline());
    }
}
