package com.tt.timeline.ui.widget.smartimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows a picture read from a URL (http or file), scaled down to about the given
 * size, and the default picture while it loads or when it cannot be read.
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url, int sizePx, int defaultResId) {
        setImageResource(defaultResId);
        setTag(url);
        new Thread(new ImageLoadTask(this, url, sizePx)).start();
    }
}
