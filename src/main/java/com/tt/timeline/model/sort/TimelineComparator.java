package com.tt.timeline.model.sort;

import java.util.Comparator;

/**
 * Every mode sorts in descending order, largest value first. Items must implement SortableItem, or
 * compare throws ClassCastException.
 */
public class TimelineComparator
        implements Comparator {

    private int sortMode;

    public TimelineComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    private int compareByDayStart(SortableItem first, SortableItem second) {
        long l1 = first.getDayStart();
        long l2 = second.getDayStart();
        // Returns 1 when first is smaller, so the larger value sorts first. For example, 5 against
        // 3 gives -1.
        return l1 < l2 ? 1 : l1 > l2 ? -1 : 0;
    }

    private int compareByCreateTime(SortableItem first, SortableItem second) {
        long l1 = first.getCreateTime();
        long l2 = second.getCreateTime();
        return l1 < l2 ? 1 : l1 > l2 ? -1 : 0;
    }

    private int compareByTimeMillis(SortableItem first, SortableItem second) {
        long l1 = first.getDeadline();
        long l2 = second.getDeadline();
        return l1 < l2 ? 1 : l1 > l2 ? -1 : 0;
    }

    private int compareByStatus(SortableItem first, SortableItem second) {
        long l1 = first.getStatus();
        long l2 = second.getStatus();
        return l1 < l2 ? 1 : l1 > l2 ? -1 : 0;
    }

    /**
     * Modes: 1 is create time, 2 is status, 3 is timestamp, 4 is day start. Any other mode throws
     * on the first comparison rather than at construction.
     */
    public int compareItems(SortableItem first, SortableItem second) {
        int i = -1;
        switch (sortMode) {
            case 1:
                i = compareByCreateTime(first, second);
                break;
            case 2:
                i = compareByStatus(first, second);
                break;
            case 3:
                i = compareByTimeMillis(first, second);
                break;
            case 4:
                i = compareByDayStart(first, second);
                break;
            default:
                throw new IllegalArgumentException("no such sort mode");
        }
        return i;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareItems((SortableItem)obj1, (SortableItem)obj2);
    }
}
