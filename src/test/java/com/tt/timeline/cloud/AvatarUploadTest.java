package com.tt.timeline.cloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import cn.bmob.v3.listener.SaveListener;

import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.photo.EventActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A cropped avatar is saved, uploaded and set on the signed-in user, as the avatar screen hands it
 * to EventActions.saveBitmap.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadTest {

    @Test
    public void savedAvatarBecomesTheUsersAvatar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserService.register(context, "zhao@example.com", "secret1", new SaveListener() {
            public void onSuccess() {
            }

            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        EventActions.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("头像已更新", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        String url = UserService.getAvatarUrl(context);
        assertTrue(url, new File(new URI(url)).isFile());
    }
}
