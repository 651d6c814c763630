/*
 * PhotoCallback behind EventActions.saveBitmap. A failed save shows a toast, and a saved PNG is
 * uploaded as a BmobFile whose result UploadListener handles.
 */
package com.tt.timeline.photo;

import cn.bmob.v3.datatype.BmobFile;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.util.ToastUtils;

import java.io.File;

class ImageUploader implements PhotoCallback {

    @Override
    public void onError() {
        ToastUtils.showShort(TimeLineApp.getInstance(), R.string.upload_avatar_failue);
    }

    @Override
    public void onSaved(String filePath) {
        // A null path is skipped and no toast is shown.
        if (filePath != null) {
            final BmobFile file = new BmobFile(new File(filePath));
            file.upload(TimeLineApp.getInstance(), new UploadListener(ImageUploader.this, file));
        }
    }
}
