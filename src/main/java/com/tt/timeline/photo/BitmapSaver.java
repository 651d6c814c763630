/*
 * Writes a bitmap as a PNG file in the image directory on whatever thread runs it, which
 * EventActions starts, and reports the result through EventActions.notifySuccess or notifyFailure,
 * which post to the main thread. Each run makes a new file named from the current time, so one
 * save does not overwrite another unless both land in the same millisecond.
 */
package com.tt.timeline.photo;

import android.graphics.Bitmap;

import com.tt.timeline.util.DateUtils;
import com.tt.timeline.util.StorageDirs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class BitmapSaver implements Runnable {
    private final PhotoCallback callback;
    private final Bitmap bitmap;

    BitmapSaver(PhotoCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        File outFile = new File(StorageDirs.getImageDir() + File.separator + ".crop"
                + DateUtils.currentTimeMillis() + ".png");
        FileOutputStream fOut = null;
        if (!EventActions.isStorageReady()) {
            EventActions.notifyFailure(callback);
        } else {
            try {
                if (outFile.exists()) {
                    // A leftover file with the same timestamp name is removed so that
                    // createNewFile starts from an empty file.
                    outFile.delete();
                }
                outFile.createNewFile();
            } catch (IOException e) {
                EventActions.notifyFailure(callback);
                return;
            }
            try {
                fOut = new FileOutputStream(outFile);
                // Quality 100 has no effect for lossless PNG. A false return reports failure, and
                // the finally block still closes the stream before the method returns.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                    EventActions.notifyFailure(callback);
                    return;
                }
            } catch (FileNotFoundException e) {
                EventActions.notifyFailure(callback);
                return;
            } finally {
                // If the stream failed to open, fOut is still null here.
                try {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                } catch (IOException e) {
                }
            }
            EventActions.notifySuccess(callback, outFile.getAbsolutePath());
        }
    }
}
