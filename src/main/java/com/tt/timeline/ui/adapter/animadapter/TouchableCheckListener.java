/*
 * Touch listener that also reports whether dragging is currently allowed.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.view.View;

public interface TouchableCheckListener extends View.OnTouchListener{
    boolean isDragEnabled();
}
