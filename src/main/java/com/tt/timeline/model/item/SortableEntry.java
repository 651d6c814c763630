/*
 * A timeline row that carries a date holder, an optional Schedule and a view type, and exposes the
 * schedule's sort keys to TimelineComparator.
 */
package com.tt.timeline.model.item;

import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.sort.SortableItem;
import com.tt.timeline.util.DateUtils;

public class SortableEntry implements SortableItem {

    public DateHolder date;

    public Schedule event;

    public int viewType;

    @Override
    public long getDeadline() {
        // With no event every key is 0, so such rows tie with each other and sort after any row
        // with a positive key under the comparator's descending order.
        return this.event == null ? 0 : this.event.getDeadline();
    }

    @Override
    public int getStatus() {
        return this.event == null ? 0 : this.event.getStatus();
    }

    @Override
    public long getCreateTime() {
        return this.event == null ? 0 : this.event.getCreated();
    }

    @Override
    public long getDayStart() {
        return this.event == null ? 0 : DateUtils.dayStart(this.event.getDeadline());
    }
}
