/*
 * Handles the result of the BmobFile upload that ImageUploader starts.
 */
package com.tt.timeline.photo;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadFileListener;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.util.ToastUtils;

class UploadListener extends UploadFileListener {
    final ImageUploader owner;
    private final BmobFile file;

    UploadListener(ImageUploader owner, BmobFile file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onSuccess() {
        // On success the uploaded file is passed to UserService.updateAvatar.
        UserService.updateAvatar(TimeLineApp.getInstance(), file);
    }

    @Override
    public void onFailure(int code, String message) {
        // The failure code and message are not used; the user only sees a toast.
        ToastUtils.showShort(TimeLineApp.getInstance(), R.string.upload_avatar_failue);
    }
}
