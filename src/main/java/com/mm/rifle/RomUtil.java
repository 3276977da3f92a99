package com.mm.rifle;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtil {
    /** System properties that name a vendor ROM's version, tried in order. */
    private static final String[] ROM_PROPS = {"ro.miui.ui.version.name", "ro.build.version.emui",
            "ro.build.version.opporom", "ro.vivo.os.version", "ro.smartisan.version", "ro.flyme.version"};

    /**
     * The vendor ROM version when one is known, else Build.DISPLAY.
     */
    public static String getRom() {
        for (String prop : ROM_PROPS) {
            String value = getSystemProperty(prop);
            if (!TextUtils.isEmpty(value)) {
                return prop + ":" + value;
            }
        }
        return Build.DISPLAY;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }
}
