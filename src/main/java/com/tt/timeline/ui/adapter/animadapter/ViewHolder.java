/*
 * Per-row cache stored in the row container's tag, holding both frames and the views currently
 * inside them.
 */
package com.tt.timeline.ui.adapter.animadapter;

import android.view.View;
import android.view.ViewGroup;

class ViewHolder {
    ViewGroup frontContainer;
    ViewGroup backContainer;
    View frontView;
    View backView;
}
