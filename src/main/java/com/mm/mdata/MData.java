package com.mm.mdata;

import android.content.Context;

import com.mm.mdata.device.DeviceIds;

public class MData {

  /**
   * Any failure from DeviceIds comes back as the literal string "Error" and is never thrown.
   */
  public static String getDeviceId(Context context) {
    try{
      return DeviceIds.getDeviceId(context);
    }catch (Exception e){
      return "Error";
    }
  }


  /**
   * The device id made without the Wi-Fi MAC; "Error" on failure, like getDeviceId.
   */
  public static String getMmuid_withoutMacAddress(Context context) {
    try {
      return DeviceIds.getMmuid(context, false);
    } catch (Exception e) {
      return "Error";
    }
  }
}
