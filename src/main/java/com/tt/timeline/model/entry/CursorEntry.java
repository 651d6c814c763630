/*
 * Carries a load result cursor alongside the kind code inherited from BaseEntry.
 */
package com.tt.timeline.model.entry;

import android.database.Cursor;

public class CursorEntry extends BaseEntry {
    public Cursor cursor;
}
