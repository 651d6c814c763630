package com.tt.timeline.util;

import android.content.Context;

public class SystemUtils {
  /**
   * The market page of this app, opened by the settings' rate item.
   */
  public static String getMarketUrl(Context context) {
    return "market://details?id=" + context.getPackageName();
  }
}
