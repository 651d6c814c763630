package com.tt.timeline;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tt.timeline.cloud.user.UserService;

import cn.bmob.v3.listener.SaveListener;

/**
 * Signs a new user up through UserService, which leaves them signed in; a refusal fails the test.
 */
public final class Accounts {

    private Accounts() {
    }

    public static void signUp(Context context, String email, String password) {
        UserService.register(context, email, password, new SaveListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }
}
