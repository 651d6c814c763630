/*
 * Adds no fields and reuses every CollectInfo field under its own class name.
 */
package com.tt.timeline.model;

/**
 * bmob CrashReport表实体
 */
public class CrashReport extends CollectInfo {
    private static final long serialVersionUID = 1L;

}
