/*
 * Reports the result of a user avatar update with a short toast, and posts a refresh event when
 * the update succeeds.
 */
package com.tt.timeline.cloud.user;

import android.content.Context;

import cn.bmob.v3.listener.UpdateListener;

import com.tt.timeline.R;
import com.tt.timeline.event.EventPoster;
import com.tt.timeline.util.ToastUtils;

class AvatarUpdateListener extends UpdateListener {
    private final Context context;

    AvatarUpdateListener(Context context) {
        this.context = context;
    }

    /**
     * The error code and message are ignored, so every failure shows the same toast.
     */
    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.showShort(context, R.string.upload_avatar_fail);
    }

    @Override
    public void onSuccess() {
        ToastUtils.showShort(context, R.string.upload_avatar_success);
        EventPoster.postRefresh();
    }
}
