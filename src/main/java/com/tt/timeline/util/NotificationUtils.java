/*
 * Builds and posts notifications through NotificationCompat and NotificationManager. The overloads
 * chain together: an Intent is wrapped into an activity PendingIntent, a missing intent becomes
 * null, and every path ends in the builder that sets title, texts, icons and the auto-cancel and
 * ongoing flags. The showNotification variants build a notification and then post it under the
 * caller's id.
 */
package com.tt.timeline.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

public class NotificationUtils {

  public static Notification buildNotification(Context context, String title, String textContent, String subText,
      int smallIcon, int largeIcon, boolean autoCancel, boolean ongoing) {
    // A null click intent gives a notification with no content action.
    return buildNotification(context, title, textContent, subText, smallIcon, largeIcon, autoCancel, ongoing, (PendingIntent) null);
  }

  public static Notification buildNotification(Context context, String title, String textContent, String subText,
      int smallIcon, int largeIcon, boolean autoCancel, boolean ongoing, PendingIntent clickIntent) {
    // The largeIcon resource is decoded into a new bitmap on each build.
    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
        largeIcon);

    return new NotificationCompat.Builder(context)
        .setContentTitle(title)
        .setContentText(textContent)
        .setSubText(subText)
        .setSmallIcon(smallIcon)
        .setLargeIcon(bitmap)
        .setAutoCancel(autoCancel)
        .setOngoing(ongoing)
        .setContentIntent(clickIntent).build();
  }

  public static Notification buildNotification(Context context, String title, String textContent, String subText,
      int smallIcon, int largeIcon, boolean autoCancel, boolean ongoing, Intent clickIntent) {
    // Request code 0 with FLAG_UPDATE_CURRENT means that intents which compare equal share one
    // PendingIntent, and its extras are replaced by the latest ones.
    return buildNotification(context, title, textContent, subText, smallIcon, largeIcon, autoCancel, ongoing,
        PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT));
  }
  
  public static void showNotification(Context context, int id, Notification notification) {
    NotificationManager manager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // Posting with an id already in use replaces that notification instead of adding a second one.
    manager.notify(id, notification);
  }
  
  public static void showNotification(Context context, int id, String title, String textContent, String subText,
      int smallIcon, int largeIcon, boolean autoCancel, boolean ongoing) {
    showNotification(context, id, buildNotification(context, title, textContent, subText, smallIcon, largeIcon, autoCancel, ongoing));
  }
  
  public static void showNotification(Context context, int id, String title, String textContent, String subText,
      int smallIcon, int largeIcon, boolean autoCancel, boolean ongoing, Intent clickIntent) {
    showNotification(context, id, buildNotification(context, title, textContent, subText, smallIcon, largeIcon, autoCancel, ongoing, clickIntent));
  }
  
}
