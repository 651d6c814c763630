/*
 * Bmob backup record that adds a backup path, a label and a content string to the backup time and
 * account email held by BaseBackup. Sorting uses the inherited compareTo, so lists of backups come
 * out newest first.
 */
package com.tt.timeline.model;

/**
 * 备份记录，用于与Bmob表交互
 * @see BaseBackup
 */
public class Backup extends BaseBackup {
    private static final long serialVersionUID = 1L;
    private String backupPath;
    
    private String label;
    
    private String content;
    
    public String getBackupPath() {
        return backupPath;
    }
    
    public String getContent() {
        return content;
    }
    
    public String getLabel() {
        return label;
    }
    
    public void setBackupPath(String backupPath) {
        this.backupPath = backupPath;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
    
}
