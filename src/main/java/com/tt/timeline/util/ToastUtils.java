/*
 * Shows toasts built from the custom toast layout. At most one toast is kept in a static field,
 * and each new toast cancels the one still showing. The short and long variants differ only in
 * duration.
 */
package com.tt.timeline.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.tt.timeline.R;

public class ToastUtils {
  private static Toast currentToast;

  public static void showShort(Context context, int resId) {
    showToast(context, context.getResources().getString(resId), Toast.LENGTH_SHORT);
  }

  public static void showShort(Context context, String text) {
    showToast(context, text, Toast.LENGTH_SHORT);
  }

  public static void showToast(Context context, String text, int duration) {
    // The kept toast holds its context and view, so both use the application's, not an activity's.
    context = context.getApplicationContext();
    // Cancelling first makes rapid calls replace the visible toast instead of queueing behind it.
    if (ToastUtils.currentToast != null) {
      ToastUtils.currentToast.cancel();
      ToastUtils.currentToast = null;
    }
    ToastUtils.currentToast = new Toast(context);

    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The layout's root view must be a TextView; it is inflated without a parent.
    TextView tv = (TextView) inflater.inflate(R.layout.toast, null);
    tv.setText(text);

    ToastUtils.currentToast.setDuration(duration);
    ToastUtils.currentToast.setView(tv);
    ToastUtils.currentToast.show();
  }

  public static void showLong(Context context, int resId) {
    showToast(context, context.getResources().getString(resId), Toast.LENGTH_LONG);
  }

  public static void showLong(Context context, String text) {
    showToast(context, text, Toast.LENGTH_LONG);
  }
}
