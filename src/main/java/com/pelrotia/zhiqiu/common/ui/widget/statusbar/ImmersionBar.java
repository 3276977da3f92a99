package com.pelrotia.zhiqiu.common.ui.widget.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status and navigation bar settings of one activity: set them, then init() applies them to its
 * window. with() keeps the settings of each activity until destroy().
 */
public class ImmersionBar {

    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean statusBarDarkFont;
    private boolean transparentStatusBar;
    private boolean fitsSystemWindows;
    private boolean navigationBarDarkIcon;
    private float navigationBarAlpha = 1f;
    private Integer defaultNavigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    /** Forgets the activity's settings. */
    public static void destroy(Activity activity) {
        BARS.remove(activity);
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Dark status bar text and icons, for light bars. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        statusBarDarkFont = darkFont;
        return this;
    }

    /** Content is laid out under a transparent status bar. */
    public ImmersionBar transparentStatusBar(boolean transparent) {
        transparentStatusBar = transparent;
        return this;
    }

    /** Whether the content view keeps clear of the system bars. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /**
     * Dark navigation bar icons; where the system can't draw them dark (before API 26) the
     * navigation bar is darkened instead, alpha 0 (clear) to 1 (black).
     */
    public ImmersionBar navigationBarDarkIcon(boolean darkIcon, float alpha) {
        navigationBarDarkIcon = darkIcon;
        navigationBarAlpha = alpha;
        return this;
    }

    /** The status bar color the activity's window shows now. */
    public int getStatusBarColor() {
        return activity.getWindow().getStatusBarColor();
    }

    /** Back to the default settings, applied. */
    public void reset() {
        statusBarColor = Color.TRANSPARENT;
        statusBarDarkFont = false;
        transparentStatusBar = false;
        fitsSystemWindows = false;
        navigationBarDarkIcon = false;
        navigationBarAlpha = 1f;
        init();
    }

    /** Applies the settings to the window. */
    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(transparentStatusBar ? Color.TRANSPARENT : statusBarColor);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = set(flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, transparentStatusBar);
        flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, statusBarDarkFont);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = set(flags, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, navigationBarDarkIcon);
        } else if (navigationBarDarkIcon) {
            if (defaultNavigationBarColor == null) {
                defaultNavigationBarColor = window.getNavigationBarColor();
            }
            window.setNavigationBarColor(Color.argb((int) (navigationBarAlpha * 255), 0, 0, 0));
        } else if (defaultNavigationBarColor != null) {
            window.setNavigationBarColor(defaultNavigationBarColor);
            defaultNavigationBarColor = null;
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }

    private static int set(int flags, int flag, boolean on) {
        return on ? flags | flag : flags & ~flag;
    }
}
