/*
 * Wraps the Bmob user API in static calls for sign-up, login, logout and avatar changes, plus
 * reads of the current user. Sign-up and login report through the caller's SaveListener, while
 * avatar updates report through AvatarUpdateListener.
 */
package com.tt.timeline.cloud.user;

import android.content.Context;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.SaveListener;

import com.tt.timeline.model.NormalUser;

public class UserService {

    public static void logOut(Context context) {
        NormalUser.logOut(context);
    }

    /**
     * Does nothing when no user is logged in; otherwise it sets the file on the current user and
     * sends the update.
     */
    public static void updateAvatar(Context context, BmobFile avatar) {
        NormalUser user = BmobUser.getCurrentUser(context, NormalUser.class);
        if (user != null) {
            user.setAvatar(avatar);
            user.update(context, new AvatarUpdateListener(context));
        }
    }

    /**
     * The email serves as both username and email, so a later login passes that email as the name.
     */
    public static void register(Context context, String email, String pwd, SaveListener listener) {
        NormalUser user = new NormalUser();
        user.setUsername(email);
        user.setPassword(pwd);
        user.setEmail(email);
        user.signUp(context, listener);
    }

    public static void login(Context context, String name, String pwd, SaveListener listener) {
        NormalUser user = new NormalUser();
        user.setUsername(name);
        user.setPassword(pwd);
        user.login(context, listener);
    }

    /**
     * Depends only on whether getCurrentUser returns a user, so it reflects the session the SDK
     * holds on the device.
     */
    public static boolean isLoggedIn(Context context) {
        BmobUser user = BmobUser.getCurrentUser(context);
        return user != null;
    }

    public static String getCurrentEmail(Context context) {
        BmobUser user = BmobUser.getCurrentUser(context);
        return user != null ? user.getEmail() : null;
    }

    public static String getAvatarUrl(Context context) {
        NormalUser user = BmobUser.getCurrentUser(context, NormalUser.class);
        // Returns null when no user is logged in or the user has no avatar; otherwise it returns
        // that file's URL.
        return user == null ? null : user.getAvatar() == null ? null : user.getAvatar().getFileUrl(context);
    }
}
