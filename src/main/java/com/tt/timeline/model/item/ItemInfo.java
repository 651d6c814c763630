/*
 * Groups title, subtitle and description text with an icon Drawable for display.
 */
package com.tt.timeline.model.item;

import android.graphics.drawable.Drawable;

public class ItemInfo {

    public String title;
    public String subtitle;
    public String description;
    public Drawable icon;
}
