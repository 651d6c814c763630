/*
 * Label row holding a database row id and its text.
 */
package com.tt.timeline.model.entity;

/**
 * 标签实体
 */
public class Label {
    public int rowId;
    
    public String text;
    
}
