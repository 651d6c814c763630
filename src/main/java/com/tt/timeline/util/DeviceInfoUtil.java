package com.tt.timeline.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfoUtil {
  private static int getSdkVersion() {
    return android.os.Build.VERSION.SDK_INT;
  }

  public static String describeDevice(Context paramContext) {
    String SdkVersion = "\nsdk version = " + getSdkVersion();
    String Model = "\nmodel = " + getModel();
    String Rom = "\nrom = " + getRom();
    String Manufacture = "\nmanufacture = " + getManufacturer();
    String Screen = "\nscreendisplay = "
        + describeScreen(paramContext);

    return new StringBuilder().append(SdkVersion).append(Model)
        .append(Rom).append(Manufacture).append(Screen)
        .toString();
  }

  private static String getModel() {
    return Build.MODEL;
  }

  public static int[] getScreenSize(Context paramContext) {
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    ((WindowManager) paramContext
        .getSystemService("window")).getDefaultDisplay()
        .getMetrics(localDisplayMetrics);
    return new int[] { localDisplayMetrics.widthPixels,
        localDisplayMetrics.heightPixels };
  }

  private static String getRom() {
    return Build.DISPLAY;
  }

  private static String describeScreen(Context paramContext){
          StringBuffer stringBuffer = new StringBuffer();
          int[] screenSize = getScreenSize(paramContext);
          // Width and height are joined with no separator between them.
          return stringBuffer.append("screen width:" + screenSize[0]).append("screen height:" + screenSize[1]).toString();
  }

  private static String getManufacturer(){
        return Build.MANUFACTURER;
  }
}
