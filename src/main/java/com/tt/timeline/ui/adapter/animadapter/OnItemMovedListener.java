/*
 * Callback reporting that an item moved from one list position to another.
 */
package com.tt.timeline.ui.adapter.animadapter;

public interface OnItemMovedListener {
    public abstract void onItemMoved(int originalPosition, int newPosition);
}
