package com.pelrotia.zhiqiu.common.utils;

import android.app.Activity;

import androidx.annotation.ColorRes;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.ui.widget.statusbar.ImmersionBar;

public class ImmersionBarUtils {
    public static void setStatusBarStyle(Activity activity, boolean darkFont, @ColorRes int barColor, boolean fitSystemWindows, boolean addViewSystemUiFlagLayoutStable) {
        // Does nothing for a null or finishing activity.
        if (activity == null || activity.isFinishing()) return;
        ImmersionBar immersionBar = ImmersionBar.Z(activity);
        immersionBar.T(barColor);
        immersionBar.q(darkFont);
        immersionBar.I(false);
        immersionBar.V(fitSystemWindows);
        // The float argument is 0.5 when the flag is true and 1 otherwise.
        immersionBar.W(addViewSystemUiFlagLayoutStable, addViewSystemUiFlagLayoutStable?0.5f:1f);
        immersionBar.E();
    }

    public static void setTransparentStatusBar(Activity activity, boolean darkFont) {
        if (activity == null || activity.isFinishing()) return;
        ImmersionBar immersionBar = ImmersionBar.Z(activity);
        immersionBar.T(R.color.transparent);
        immersionBar.q(false);
        immersionBar.I(true);
        immersionBar.V(true);
        // In this method darkFont is passed only to W, while q always gets false.
        immersionBar.W(darkFont, 0);
        immersionBar.E();
    }

    /**
     * 重置状态栏
     */
    public static void resetStatusBar(Activity activity) {
        ImmersionBar.Z(activity).m();
    }
}
