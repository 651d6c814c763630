/*
 * Schedule entity with deadline-based ordering and value equality, and every time stored as a
 * long. getDeadline, getStatus, getCreateTime and getDayStart serve SortableItem: getStatus
 * returns the priority, and getDayStart is derived from the deadline rather than from start.
 * compareTo hands off to compareDeadline, so sorting a list of Schedules puts the earliest
 * deadline first. equals and hashCode cover the same thirteen fields and both leave rowId out, so
 * a stored row and an unsaved copy with identical values compare equal.
 */
package com.tt.timeline.model.entity;

import com.tt.timeline.model.sort.SortableItem;
import com.tt.timeline.util.DateUtils;
import com.tt.timeline.util.HashUtils;

import java.io.Serializable;

/**
 * 日程类
 */
public class Schedule implements SortableItem, Serializable, Comparable {
    /**
     * Database row id. It is excluded from equals and hashCode, and ScheduleMapper.toContentValues
     * does not write it.
     */
    private int rowId;
    
    // when is it created
    private long created;
    
    // 同步状态
    private int syncState;
    
    // start time
    private long start;
    
    // end time
    private long end;
    
    // 截止时间
    private long deadline;
    
    // 状态
    private int state;
    
    // event priority
    private int priority;
    
    // title
    private String title;
    
    // event content
    private String content;
    
    // alarm time
    private long alarm;
    
    // 是否删除
    private int isDelete;
    
    // rrule
    private String rrule;
    
    // label ids
    private String labelIds;
    
    public int getRowId() {
        return rowId;
    }
    
    /**
     * Compares deadlines. Unlike the backup ordering, it
     * returns 0 for equal deadlines.
     */
    public int compareDeadline(Schedule another) {
        // Uses explicit comparisons instead of subtraction, because a long difference cast to int
        // could overflow or flip its sign. A deadline of 100 against 200 gives -1, so earlier
        // deadlines sort first, the opposite direction to BaseBackup.
        return (deadline < another.getDeadline()) ? -1 : (deadline > another.getDeadline()) ? 1
                : 0;
    }
    
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
    
    public void setCreated(long created) {
        this.created = created;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public long getCreated() {
        return created;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }
    
    public void setStart(long start) {
        this.start = start;
    }
    
    public int getSyncState() {
        return syncState;
    }
    
    public void setRrule(String rrule) {
        this.rrule = rrule;
    }
    
    public void setState(int state) {
        this.state = state;
    }
    
    public void setEnd(long end) {
        this.end = end;
    }
    
    public long getStart() {
        return start;
    }
    
    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }
    
    public void setPriority(int priority) {
        this.priority = priority;
    }
    
    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }
    
    public long getEnd() {
        return end;
    }
    
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
    
    public void setAlarm(long alarm) {
        this.alarm = alarm;
    }
    
    @Override
    public long getDeadline() {
        return deadline;
    }
    
    public int getState() {
        return state;
    }
    
    /**
     * The SortableItem status is this schedule's priority field, and ScheduleMapper writes it
     * under the "priority" key.
     */
    @Override
    public int getStatus() {
        return priority;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getContent() {
        return content;
    }
    
    public long getAlarm() {
        return alarm;
    }
    
    public int getIsDelete() {
        return isDelete;
    }
    
    public String getRrule() {
        return rrule;
    }
    
    public String getLabelIds() {
        return labelIds;
    }
    
    @Override
    public long getCreateTime() {
        return created;
    }
    
    /**
     * The day comes from the deadline, not from start, and DateUtils.dayStart computes it.
     */
    @Override
    public long getDayStart() {
        return DateUtils.dayStart(deadline);
    }
    
    /**
     * Raw Comparable: the argument is cast, so comparing with anything that is not a Schedule
     * throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        return compareDeadline((Schedule)another);
    }
    
    /**
     * Two string fields match when both are null or when equals() agrees, so null and "" count as
     * different. Every other field is compared with ==, and rowId is not compared at all.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        boolean eq = false;
        if (o instanceof Schedule) {
            Schedule that = (Schedule)o;
            boolean titleEq = (title == null && that.getTitle() == null)
                    || (title != null && title.equals(that.getTitle()));
            boolean contentEq = (content == null && that.getContent() == null)
                    || (content != null && content.equals(that.getContent()));
            boolean rruleEq = (rrule == null && that.getRrule() == null)
                    || (rrule != null && rrule.equals(that.getRrule()));
            boolean labelIdsEq = (labelIds == null && that.getLabelIds() == null)
                    || (labelIds != null && labelIds.equals(that.getLabelIds()));
            
            eq = titleEq && created == that.getCreated()
                    && syncState == that.getSyncState() && start == that.getStart()
                    && end == that.getEnd() && deadline == that.getDeadline()
                    && state == that.getState() && priority == that.getStatus() && contentEq
                    && alarm == that.getAlarm() && isDelete == that.getIsDelete() && rruleEq
                    && labelIdsEq;
        }
        
        return eq;
    }
    
    /**
     * Uses the usual 17/37 fold over exactly the fields equals checks, in the same order. After
     * the first step, for example, result is 37*17 + hash(title), which is 629 + hash(title).
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + HashUtils.hashObject(title);
        result = 37 * result + HashUtils.hashLong(created);
        result = 37 * result + syncState;
        result = 37 * result + HashUtils.hashLong(start);
        result = 37 * result + HashUtils.hashLong(end);
        result = 37 * result + HashUtils.hashLong(deadline);
        result = 37 * result + state;
        result = 37 * result + priority;
        result = 37 * result + HashUtils.hashObject(content);
        result = 37 * result + HashUtils.hashLong(alarm);
        result = 37 * result + isDelete;
        result = 37 * result + HashUtils.hashObject(rrule);
        result = 37 * result + HashUtils.hashObject(labelIds);
        return result;
    }
    
}
