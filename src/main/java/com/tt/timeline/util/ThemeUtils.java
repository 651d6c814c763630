/*
 * Resolves a theme attribute of the activity to its resource id. An attribute of 0 returns 0
 * without a lookup.
 */
package com.tt.timeline.util;

import android.app.Activity;
import android.util.TypedValue;

public class ThemeUtils {
  public static int resolveThemeAttribute(Activity activity, int attr) {
    if (attr == 0)
      return 0;
    TypedValue tv = new TypedValue();
    activity.getTheme().resolveAttribute(attr, tv, true);
    return tv.resourceId;
  }
}
