/*
 * Common base for Bmob backup rows, holding the backup time as a long and the account email.
 * compareTo passes its arguments to Long.compare in swapped order, so Collections.sort puts the
 * latest backupTime first. Two backups with equal times compare as 0, and nothing else breaks the
 * tie.
 */
package com.tt.timeline.model;

import cn.bmob.v3.BmobObject;

/**
 * 备份记录基类，用于与Bmob表交互，按备份时间倒序排序
 */
public class BaseBackup extends BmobObject implements Comparable<BaseBackup> {
    private static final long serialVersionUID = 1L;
    
    private long backupTime; // 记录备份时间
    
    private String email; // 用户账号，一般为用户邮箱
    
    @Override
    public int compareTo(BaseBackup other) {
        // Sorting is newest first: a time of 200 against 100 gives -1; equal times give 0.
        return Long.compare(other.getBackupTime(), getBackupTime());
    }
    
    public long getBackupTime() {
        return backupTime;
    }
    
    public String getEmail() {
        return email;
    }
    
    public void setBackupTime(long backupTime) {
        this.backupTime = backupTime;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    
}
