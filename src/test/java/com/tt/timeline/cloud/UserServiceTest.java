package com.tt.timeline.cloud;

import android.content.Context;
import android.os.Looper;

import cn.bmob.v3.listener.SaveListener;

import com.tt.timeline.cloud.user.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up and login through UserService, as the register and login screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private final List<String> results = new ArrayList<String>();

    private SaveListener record(final String step) {
        return new SaveListener() {
            @Override
            public void onSuccess() {
                results.add(step + " ok");
            }

            @Override
            public void onFailure(int code, String msg) {
                results.add(step + " failed");
            }
        };
    }

    @Test
    public void signUpLogInAndRefusals() {
        Context context = RuntimeEnvironment.getApplication();
        UserService.register(context, "li@example.com", "secret1", record("register"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("li@example.com", UserService.getCurrentEmail(context));

        UserService.logOut(context);
        assertFalse(UserService.isLoggedIn(context));
        UserService.register(context, "li@example.com", "other", record("taken name"));
        UserService.login(context, "li@example.com", "wrong", record("wrong password"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserService.isLoggedIn(context));

        UserService.login(context, "li@example.com", "secret1", record("login"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("register ok", "taken name failed", "wrong password failed", "login ok"), results);
        assertEquals("li@example.com", UserService.getCurrentEmail(context));
    }
}
