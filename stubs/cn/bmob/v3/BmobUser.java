package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.ResetPasswordListener;
import cn.bmob.v3.listener.SaveListener;

import java.util.List;

/**
 * Stand-in for the Bmob user (see BmobObject): sign-up refuses a taken user name, login checks
 * the password, and the signed-in user is remembered on the device until logOut. No reset mail
 * is sent: resetPassword only checks that a user has the address.
 */
public class BmobUser extends BmobObject {
    private static final long serialVersionUID = 1L;

    private String username;
    private String password;
    private String email;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void signUp(final Context context, final SaveListener listener) {
        if (find(context, username, null) != null) {
            deliver(new Runnable() {
                public void run() {
                    listener.onFailure(202, "username '" + username + "' already taken");
                }
            });
            return;
        }
        save(context, new SaveListener() {
            @Override
            public void onSuccess() {
                setCurrent(context, BmobUser.this);
                listener.onSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }

    /**
     * The user is looked up by name and password in the table on the device, whereas the Bmob SDK
     * checks them with its server; only the stored user becomes current, and this object's fields
     * are left as set.
     */
    public void login(Context context, final SaveListener listener) {
        final BmobUser user = find(context, username, password);
        if (user != null) {
            setCurrent(context, user);
        }
        deliver(new Runnable() {
            public void run() {
                if (user != null) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(101, "username or password incorrect");
                }
            }
        });
    }

    public static BmobUser getCurrentUser(Context context) {
        return getCurrentUser(context, BmobUser.class);
    }

    public static <T> T getCurrentUser(Context context, Class<T> type) {
        String id = context.getSharedPreferences("bmob", Context.MODE_PRIVATE).getString("user", null);
        for (BmobObject row : load(context, "_User")) {
            BmobUser user = (BmobUser) row;
            if (id != null && id.equals(user.username)) {
                return type.cast(user);
            }
        }
        return null;
    }

    public static void logOut(Context context) {
        context.getSharedPreferences("bmob", Context.MODE_PRIVATE).edit().remove("user").commit();
    }

    public static void resetPassword(Context context, String email, final ResetPasswordListener listener) {
        boolean known = false;
        for (BmobObject row : load(context, "_User")) {
            known |= email != null && email.equals(((BmobUser) row).email);
        }
        final boolean found = known;
        deliver(new Runnable() {
            public void run() {
                if (found) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(205, "no user with this email");
                }
            }
        });
    }

    /**
     * The user with this name, and this password unless it is null.
     */
    private static BmobUser find(Context context, String username, String password) {
        List<BmobObject> rows = load(context, "_User");
        for (BmobObject row : rows) {
            BmobUser user = (BmobUser) row;
            if (user.username != null && user.username.equals(username)
                    && (password == null || password.equals(user.password))) {
                return user;
            }
        }
        return null;
    }

    private static void setCurrent(Context context, BmobUser user) {
        context.getSharedPreferences("bmob", Context.MODE_PRIVATE).edit()
                .putString("user", user.username).commit();
    }
}
