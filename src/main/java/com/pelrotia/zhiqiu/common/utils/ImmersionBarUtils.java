/*
 * Applies status and navigation bar styles to an activity through the project's ImmersionBar
 * builder. Each setter call only configures the builder, and nothing takes effect until init().
 * The two styling methods return early for a null or finishing activity, but destroy and reset do
 * no such check.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.app.Activity;

import androidx.annotation.ColorRes;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.ui.widget.statusbar.ImmersionBar;

public class ImmersionBarUtils {
    public static void setStatusBarStyle(Activity activity, boolean darkFont, @ColorRes int barColor, boolean fitSystemWindows, boolean addViewSystemUiFlagLayoutStable) {
        if (activity == null || activity.isFinishing()) return;
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.statusBarColor(barColor);
        immersionBar.statusBarDarkFont(darkFont);
        immersionBar.transparentStatusBar(false);
        immersionBar.fitsSystemWindows(fitSystemWindows);
        // One flag drives both arguments: true passes (true, 0.5f) and false passes (false, 1f).
        immersionBar.navigationBarDarkIcon(addViewSystemUiFlagLayoutStable, addViewSystemUiFlagLayoutStable?0.5f:1f);
        immersionBar.init();
    }

    public static void setTransparentStatusBar(Activity activity, boolean darkFont) {
        if (activity == null || activity.isFinishing()) return;
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        // Unlike setStatusBarStyle, this makes the bar transparent and always turns
        // fitsSystemWindows on. The navigation icons follow darkFont, with 0 as the second
        // argument.
        immersionBar.statusBarColor(R.color.transparent);
        immersionBar.statusBarDarkFont(darkFont);
        immersionBar.transparentStatusBar(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.navigationBarDarkIcon(darkFont, 0);
        immersionBar.init();
    }

    /**
     * The status bar of a screen: its color, and dark text when the bar is light
     * (lightStatusBar). layoutStable also darkens the navigation bar icons.
     */
    public static void setStatusBar(Activity activity, boolean fitSystemWindows, @ColorRes int barColor, boolean layoutStable, boolean lightStatusBar) {
        // Only reorders arguments: lightStatusBar becomes darkFont, and layoutStable becomes the
        // navigation flag.
        setStatusBarStyle(activity, lightStatusBar, barColor, fitSystemWindows, layoutStable);
    }

    public static void destroy(Activity activity) {
        ImmersionBar.destroy(activity);
    }

    /**
     * 重置状态栏
     */
    public static void resetStatusBar(Activity activity) {
        ImmersionBar.with(activity).reset();
    }
}
