/*
 * Lists ringtone choices for a picker: a silent entry, the system default ringtone, and then every
 * audio file in external media storage. Each entry is a UriItem with a title and a uri.
 */
package com.tt.timeline.util;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.tt.timeline.R;
import com.tt.timeline.model.item.UriItem;

import java.util.ArrayList;
import java.util.List;

public class RingtoneLoader {
  public static List<UriItem> loadRingtones(Context context){
    List<UriItem> ringtones = new ArrayList<UriItem>();

    // silent
    UriItem silentItem = new UriItem();
    silentItem.title = context.getString(R.string.silent);
    // A null uri marks the silent choice.
    silentItem.uri = null;
    ringtones.add(silentItem);

    // default
    UriItem defaultItem = new UriItem();
    defaultItem.title = context.getString(R.string.settings_item_default_ring);
    defaultItem.uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
    ringtones.add(defaultItem);

    // Queries all columns with no filter or sort order; the cursor may be null, and this method
    // handles that case.
    Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    if (cursor != null && cursor.getCount() != 0){
      for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
        UriItem item = new UriItem();
        // The uri is parsed from the DATA column, which holds a file path rather than a content
        // uri.
        item.uri = Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
        item.title = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE));
        ringtones.add(item);
      }
    }
    // Closed separately from the loop, so an empty cursor is closed as well.
    if (cursor != null) {
      cursor.close();
    }

    return ringtones;
  }
}
