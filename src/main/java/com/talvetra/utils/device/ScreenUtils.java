/*
 * Reads the default display's pixel width and height from the system Resources' display metrics,
 * without needing a context.
 */
package com.talvetra.utils.device;

import android.content.res.Resources;

/**
 * Size of the default display in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
