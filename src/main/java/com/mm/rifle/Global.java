/*
 * Process-wide static state read across the library: the init flag, the Android context, user
 * settings and identifiers, and the shared CommonInfo and LogPrinter objects.
 */
package com.mm.rifle;

import android.content.Context;

public class Global {
    public static volatile boolean initialized;
    public static Context context;
    public static boolean enabled;
    public static UserStrategy strategy;
    public static String appId;
    public static String channelId;
    public static String userId;
    public static CommonInfo commonInfo = new CommonInfo();
    public static LogPrinter logPrinter = new LogPrinter();
}
