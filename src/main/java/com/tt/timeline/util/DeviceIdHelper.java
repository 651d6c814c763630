/*
 * Returns the signed-in email from UserService, or the user name stored in AppPreferences when
 * that email is null or empty.
 */
package com.tt.timeline.util;

import android.content.Context;
import android.text.TextUtils;

import com.tt.timeline.cloud.user.UserService;
import com.tt.timeline.storage.AppPreferences;

public class DeviceIdHelper {
  public static String resolveAccountId(Context context){
    String email = UserService.getCurrentEmail(context);
    return (TextUtils.isEmpty(email))
        ? AppPreferences.getUserName(context)
        : email;
  }
}
