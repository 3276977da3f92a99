/*
 * Writes info-level log lines, with the tag prefixed by OperatorLogin-, only while the static
 * enabled flag is set; it starts off.
 */
package com.galravan.authbase;

import android.util.Log;

public class LogHelper {

    public static boolean enabled = false;

   public static void log(String tag,String msg){
        if (!enabled){
            return;
        }
        Log.i("OperatorLogin-"+tag,msg);
    }

    public static void setEnabled(boolean enabled) {
        LogHelper.enabled = enabled;
    }
}
