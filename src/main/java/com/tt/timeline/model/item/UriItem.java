/*
 * Pairs a display title with the Uri it refers to.
 */
package com.tt.timeline.model.item;

import android.net.Uri;

public class UriItem {

    public String title;
    public Uri uri;
}
