package com.tt.timeline.model.item;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.sort.SortableItem;
import com.tt.timeline.util.DateUtils2;

/** 日程排序Item */
public class AltEventSortItem implements SortableItem {

    public Schedule event;

    /**
     * event must be non-null, since every getter dereferences it, unlike SortableEntry.
     */
    public AltEventSortItem(Schedule event){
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
        // Keyed on the deadline, the same way as EventSortItem.
        return DateUtils2.dayStart(event.getDeadline());
    }
}
