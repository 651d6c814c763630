/*
 * Plain holder that pairs a list item's id and position with its view.
 */
package com.tt.timeline.ui.widget;

import android.view.View;

class ItemInfo {
    public long id;
    public int position;
    public View view;
}
