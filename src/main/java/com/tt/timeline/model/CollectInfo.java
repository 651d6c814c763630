/*
 * Bmob row that stores collected device, telephony and app information as three plain strings,
 * together with the account email and the collection time as a long. It is a bean with only
 * getters and setters. CrashReport extends it to reuse all five fields under its own class.
 */
package com.tt.timeline.model;

import cn.bmob.v3.BmobObject;

/**
 * 信息收集基类，保存设备、电话及应用信息的Bmob表实体
 */
public class CollectInfo extends BmobObject {
    private static final long serialVersionUID = 1L;
    private long collectTime;
    
    private String email;
    
    private String deviceInfo;
    
    private String teleInfo;
    
    private String appInfo;
    
    public String getAppInfo() {
        return appInfo;
    }
    
    public long getCollectTime() {
        return collectTime;
    }
    
    public String getDeviceInfo() {
        return deviceInfo;
    }
    
    public String getEmail() {
        return email;
    }
    
    public String getTeleInfo() {
        return teleInfo;
    }
    
    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }
    
    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }
    
    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    
    public void setTeleInfo(String teleInfo) {
        this.teleInfo = teleInfo;
    }
    
}
