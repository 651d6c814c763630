/*
 * Note row made of a database row id, its content and a time as a long.
 */
package com.tt.timeline.model.entity;

/**
 * 带时间的记录实体
 */
public class TimedNote {
    public int rowId;
    
    public String content;
    
    public long time;
    
}
