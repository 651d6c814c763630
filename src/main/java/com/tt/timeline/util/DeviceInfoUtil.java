/*
 * Builds a multi-line text describing the device: SDK level, model, ROM display string and
 * manufacturer from Build, plus the screen size. The screen size comes from getScreenSize, which
 * reads the default display through the window service.
 */
package com.tt.timeline.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfoUtil {
  private static int getSdkVersion() {
    return android.os.Build.VERSION.SDK_INT;
  }

  public static String describeDevice(Context context) {
    String SdkVersion = "\nsdk version = " + getSdkVersion();
    String Model = "\nmodel = " + getModel();
    String Rom = "\nrom = " + getRom();
    String Manufacture = "\nmanufacture = " + getManufacturer();
    String Screen = "\nscreendisplay = "
        + describeScreen(context);

    return new StringBuilder().append(SdkVersion).append(Model)
        .append(Rom).append(Manufacture).append(Screen)
        .toString();
  }

  private static String getModel() {
    return Build.MODEL;
  }

  /**
   * Returns {widthPixels, heightPixels} from the default display's metrics.
   */
  public static int[] getScreenSize(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getMetrics(metrics);
    return new int[] { metrics.widthPixels,
        metrics.heightPixels };
  }

  private static String getRom() {
    return Build.DISPLAY;
  }

  private static String describeScreen(Context context){
          StringBuffer stringBuffer = new StringBuffer();
          int[] screenSize = getScreenSize(context);
          // The width and height parts are appended with no separator between them.
          return stringBuffer.append("screen width:" + screenSize[0]).append("screen height:" + screenSize[1]).toString();
  }

  private static String getManufacturer(){
        return Build.MANUFACTURER;
  }
}
