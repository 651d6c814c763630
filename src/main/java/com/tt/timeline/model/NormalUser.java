package com.tt.timeline.model;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;

/**
 * The app's cloud user: a Bmob user with an avatar.
 */
public class NormalUser extends BmobUser {
    private static final long serialVersionUID = 1L;

    private BmobFile avatar;

    public BmobFile getAvatar() {
        return avatar;
    }

    public void setAvatar(BmobFile avatar) {
        this.avatar = avatar;
    }
}
