/*
 * Runs on a worker thread. read pulls the whole response into memory, decode shrinks it by a power
 * of two, and the bitmap is posted back to the view's thread. The view's tag marks its latest
 * request, and stale results are dropped against it.
 */
package com.tt.timeline.ui.widget.smartimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the picture off the main thread and hands it to the view, unless the view has been given
 * another URL meanwhile. A picture that cannot be read leaves the default in place.
 */
class ImageLoadTask implements Runnable {
    private final SmartImageView view;
    private final String url;
    private final int sizePx;

    ImageLoadTask(SmartImageView view, String url, int sizePx) {
        this.view = view;
        this.url = url;
        this.sizePx = sizePx;
    }

    @Override
    public void run() {
        final Bitmap bitmap;
        try {
            bitmap = decode(read());
        } catch (IOException e) {
            return;
        }
        // decodeByteArray gives null for bytes it cannot decode, such as an empty response.
        if (bitmap == null) return;
        view.post(new Runnable() {
            @Override
            public void run() {
                // The tag is checked on the view's thread at delivery, since it may have changed
                // while the picture was being read.
                if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
            }
        });
    }

    private byte[] read() throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight; it allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        // The sample size doubles while the shorter side, halved again, still reaches sizePx. For
        // 1000x800 and sizePx 200, 400 and 200 pass and 100 stops, so it decodes at 250x200. A
        // sizePx of 0 or less keeps full size.
        while (sizePx > 0 && Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= sizePx) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
