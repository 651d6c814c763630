/*
 * Single-method callback that takes a Drawable and returns the Drawable to use in its place.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.graphics.drawable.Drawable;

public interface DrawableTransformer {
    public Drawable transformDrawable(Drawable drawable);
}
