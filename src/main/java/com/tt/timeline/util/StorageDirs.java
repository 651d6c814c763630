/*
 * Builds paths under the app's folder in external storage, in the form
 * root/Android/data/package/cache/subDir. The image directory also gets a .nomedia file.
 */
package com.tt.timeline.util;

import android.os.Environment;

import com.tt.timeline.TimeLineApp;

import java.io.File;
import java.io.IOException;

public class StorageDirs {
  /**
   * Resolved once when the class loads.
   */
  private static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

  public static String getCacheDir() {
    return getCacheDir("object");
  }

  public static String getCacheDir(String subDir) {
    return (externalRoot + "/Android/data/" + TimeLineApp.getInstance().getPackageName() + "/cache/"+subDir);
  }

  public static String getImageDir() {
    String path = getCacheDir("avatar");
    File nomedia = new File(path, ".nomedia");
    try {
      // Does nothing if the file already exists. If the directory is missing, the IOException is
      // swallowed and the path is still returned.
      nomedia.createNewFile();
    } catch (IOException e) {
      // ignored
    }
    return path;
  }
}
