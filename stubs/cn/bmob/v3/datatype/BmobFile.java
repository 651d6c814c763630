package cn.bmob.v3.datatype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Stand-in for the Bmob file (see cn.bmob.v3.BmobObject): upload copies the file into the app's
 * own files, and its URL is that copy's file: URL.
 */
public class BmobFile implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String localPath;
    private String url;

    public BmobFile(File file) {
        this.localPath = file.getAbsolutePath();
    }

    public void upload(Context context, final UploadFileListener listener) {
        File source = new File(localPath);
        File target = new File(context.getFilesDir(), "bmob/files/" + System.currentTimeMillis() + "_" + source.getName());
        target.getParentFile().mkdirs();
        boolean copied;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The URL points at the local copy, which only this device can open, unlike the web
            // address the Bmob SDK gives after an upload.
            url = target.toURI().toString();
            copied = true;
        } catch (IOException e) {
            copied = false;
        }
        final boolean uploaded = copied;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (uploaded) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(9015, "cannot read " + localPath);
                }
            }
        });
    }

    public String getFileUrl(Context context) {
        return url;
    }
}
