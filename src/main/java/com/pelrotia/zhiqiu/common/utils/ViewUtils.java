package com.pelrotia.zhiqiu.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

/**
 * Sizes of the screen and dp conversion, read from the application context.
 */
public class ViewUtils {

    /** Screens shorter than this many dp get the compact sizes. */
    private static final int SMALL_SCREEN_HEIGHT_DP = 700;

    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(GlobalConfig.getAppContext());
    }

    /** The whole screen's height, system bars included. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics real = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        wm.getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels;
    }

    /** The height apps may draw in, without the navigation bar. */
    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isSmallScreen() {
        DisplayMetrics m = metrics();
        return m.heightPixels / m.density < SMALL_SCREEN_HEIGHT_DP;
    }

    /** Inflates without a parent, themed by the current screen when there is one. */
    public static View inflate(@LayoutRes int layoutId) {
        Context context = GlobalConfig.getCurrentActivity() != null ? GlobalConfig.getCurrentActivity() : GlobalConfig.getAppContext();
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    private static DisplayMetrics metrics() {
        Context context = GlobalConfig.getAppContext();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
