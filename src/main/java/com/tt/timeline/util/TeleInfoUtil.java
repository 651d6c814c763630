/*
 * Builds a multi-line text of telephony values read from TelephonyManager, one labelled line per
 * value.
 */
package com.tt.timeline.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TeleInfoUtil {
  public static String describeTelephony(Context context) {
    // Each value is joined into the text as it is returned, so a null value appears as the word
    // null.
    TelephonyManager telephonyManager = getTelephonyManager(context);
    String DeviceId = "\nDeviceId(IMEI) = " + telephonyManager.getDeviceId();
    String DeviceSoftwareVersion = "\nDeviceSoftwareVersion = " + telephonyManager.getDeviceSoftwareVersion();
    String Line1Number = "\nLine1Number = " + telephonyManager.getLine1Number();
    String NetworkCountryIso = "\nNetworkCountryIso = " + telephonyManager.getNetworkCountryIso();
    String NetworkOperator = "\nNetworkOperator = " + telephonyManager.getNetworkOperator();
    String NetworkOperatorName = "\nNetworkOperatorName = " + telephonyManager.getNetworkOperatorName();
    // Network type, phone type and SIM state are written as their numeric constants, not as names.
    String NetworkType = "\nNetworkType = " + telephonyManager.getNetworkType();
    String PhoneType = "\nPhoneType = " + telephonyManager.getPhoneType();
    String SimCountryIso = "\nSimCountryIso = " + telephonyManager.getSimCountryIso();
    String SimOperator = "\nSimOperator = " + telephonyManager.getSimOperator();
    String SimOperatorName = "\nSimOperatorName = " + telephonyManager.getSimOperatorName();
    String SimSerialNumber = "\nSimSerialNumber = " + telephonyManager.getSimSerialNumber();
    String SimState = "\nSimState = " + telephonyManager.getSimState();
    String SubscriberId = "\nSubscriberId(IMSI) = " + telephonyManager.getSubscriberId();
    String VoiceMailNumber = "\nVoiceMailNumber = " + telephonyManager.getVoiceMailNumber();

    return new StringBuilder().append(DeviceId).append(DeviceSoftwareVersion).append(Line1Number).append(NetworkCountryIso).append(NetworkOperator).append(NetworkOperatorName)
        .append(NetworkType).append(PhoneType).append(SimCountryIso).append(SimOperator).append(SimOperatorName).append(SimSerialNumber).append(SimState).append(SubscriberId)
        .append(VoiceMailNumber).toString();
  }

  private static TelephonyManager getTelephonyManager(Context context)
  {
    return (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
  }
}
