/*
 * Bmob row for one feedback message: the sender's email, the message content and an answer, plus
 * the same device, telephony and app strings that CollectInfo carries. It extends BmobObject
 * directly, not CollectInfo, so those three fields are declared again here and there is no
 * collection time. FeedBackMapper wraps each instance in a FeedBackItem.
 */
package com.tt.timeline.model;

import cn.bmob.v3.BmobObject;

/**
 * feedback表实体
 */
public class FeedBack extends BmobObject {
    private static final long serialVersionUID = 1L;
    
    private String email;
    
    private String content;
    
    private String answer;
    
    private String deviceInfo;
    
    private String teleInfo;
    
    private String appInfo;
    
    public String getAnswer() {
        return answer;
    }
    
    public String getAppInfo() {
        return appInfo;
    }
    
    public String getContent() {
        return content;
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
    
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    
    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }
    
    public void setContent(String content) {
        this.content = content;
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
