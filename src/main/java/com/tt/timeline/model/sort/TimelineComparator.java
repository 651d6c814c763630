/*
 * Orders SortableItem objects in descending order of one key, chosen by the sort mode given at
 * construction: creation time, status, deadline or day start. Each key helper returns 1 when the
 * first value is smaller, so larger values come first. The raw Comparator casts both arguments and
 * delegates to compareItems, which picks the helper.
 */
package com.tt.timeline.model.sort;

import java.util.Comparator;

public class TimelineComparator
        implements Comparator {

    private int sortMode;

    public TimelineComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    private int compareByDayStart(SortableItem first, SortableItem second) {
        long firstDay = first.getDayStart();
        long secondDay = second.getDayStart();
        // Items on later days come first: day starts 200 and 100 give -1, placing the 200 item
        // ahead.
        return firstDay < secondDay ? 1 : firstDay > secondDay ? -1 : 0;
    }

    private int compareByCreateTime(SortableItem first, SortableItem second) {
        long firstCreated = first.getCreateTime();
        long secondCreated = second.getCreateTime();
        return firstCreated < secondCreated ? 1 : firstCreated > secondCreated ? -1 : 0;
    }

    private int compareByDeadline(SortableItem first, SortableItem second) {
        long firstDeadline = first.getDeadline();
        long secondDeadline = second.getDeadline();
        return firstDeadline < secondDeadline ? 1 : firstDeadline > secondDeadline ? -1 : 0;
    }

    private int compareByStatus(SortableItem first, SortableItem second) {
        // Status ints are widened to long so they share the comparison form of the other keys.
        long firstStatus = first.getStatus();
        long secondStatus = second.getStatus();
        return firstStatus < secondStatus ? 1 : firstStatus > secondStatus ? -1 : 0;
    }

    /**
     * Modes: 1 is create time, 2 is status, 3 is deadline, 4 is day start. Any other mode throws
     * on the first comparison rather than at construction.
     */
    public int compareItems(SortableItem first, SortableItem second) {
        // The -1 start value is never returned, since every case assigns a result or throws.
        int result = -1;
        switch (sortMode) {
            case 1:
                result = compareByCreateTime(first, second);
                break;
            case 2:
                result = compareByStatus(first, second);
                break;
            case 3:
                result = compareByDeadline(first, second);
                break;
            case 4:
                result = compareByDayStart(first, second);
                break;
            default:
                throw new IllegalArgumentException("no such sort mode");
        }
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        // Passing anything that is not a SortableItem throws ClassCastException.
        return compareItems((SortableItem)first, (SortableItem)second);
    }
}
