/*
 * Reads hardware identifiers: the storage card CID from sysfs, the Wi-Fi MAC address and the
 * telephony device id. Each method is static and keeps no state, and each catches its own
 * exceptions and returns a fallback ("", "invalid" or null) instead of throwing. The Wi-Fi and
 * telephony lookups first ask DeviceIds.hasPermission for the matching permission.
 */
package com.mm.mdata.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public final class DeviceInfo2 {

  /**
   * Checks the card at mmcblk1 first and returns its cid line only when its type file reads "sd"
   * in any letter case; otherwise it moves on to mmcblk0. Any read error, such as a type file with
   * no line, is printed and ends the search with the result held so far, normally the empty
   * string.
   */
  public static String getStorageCid() {
    String result = "";
    try {
      File sdCrd_type = new File("/sys/block/mmcblk1/device/type");
      if (sdCrd_type.exists()) {
        String type;
        try (FileReader fr = new FileReader("/sys/block/mmcblk1/device/type");
            BufferedReader br = new BufferedReader(fr)) {
          type = br.readLine().toLowerCase();
        }
        if (type.contentEquals("sd")) {
          StringBuilder finalPath = new StringBuilder();
          finalPath.append("/sys/block/mmcblk1/device/").append("cid");
          try (FileReader fr = new FileReader(finalPath.toString());
              BufferedReader br = new BufferedReader(fr)) {
            // A cid file with no line leaves null here, and that null is returned.
            result = br.readLine();
          }
          return result;
        }
      }

      File emmc_type = new File("/sys/block/mmcblk0/device/type");
      if (emmc_type.exists()) {
        String emmc_type_str;
        try (FileReader emmc_fr = new FileReader("/sys/block/mmcblk0/device/type");
            BufferedReader emmc_br = new BufferedReader(emmc_fr)) {
          emmc_type_str = emmc_br.readLine().toLowerCase();
        }
        if (Boolean.valueOf(emmc_type_str.contentEquals("mmc")) != null) {
          StringBuilder finalPath = new StringBuilder();
          finalPath.append("/sys/block/mmcblk0/device/").append("cid");
          try (FileReader emmc_fr = new FileReader(finalPath.toString());
              BufferedReader emmc_br = new BufferedReader(emmc_fr)) {
            result = emmc_br.readLine();
          }
          return result;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static String getWifiMacAddress(Context context) {
    try {
      if (DeviceIds.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
        WifiManager wifiMan = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        // An empty address is returned as it is, and the two fixed all-zero style addresses below
        // are replaced by "invalid".
        return macAddress.isEmpty() ?
            macAddress : (!macAddress.equals("02:00:00:00:00:00")
            && !macAddress.equals("00:00:00:00:00:00") && !macAddress.equals("")) ? macAddress
            : "invalid";
      }
    } catch (Exception e) {
    }
    // Reached when the permission check fails or any step throws, for example when the manager or
    // its connection info is null.
    return "invalid";
  }

  public static String getImei(Context context) {
    String id = null;
    try {
      if (DeviceIds.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
        TelephonyManager telephonyManager =
            (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        id = telephonyManager.getDeviceId();
      }
    } catch (Exception ignored) {
    }
    // Stays null when the permission check fails, the lookup throws, or the service itself reports
    // no id.
    return id;
  }

}
