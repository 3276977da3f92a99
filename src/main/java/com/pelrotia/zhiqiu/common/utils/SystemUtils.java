/*
 * Reports device and app identity and adjusts the status bar. The brand, manufacturer and model
 * getters share one rule: an empty value becomes "unknown", a value with any character outside
 * printable ASCII is URL-encoded as UTF-8, and anything else is returned as is. The package and
 * version getters read PackageInfo for the app context's own package and return "", -1 or "" when
 * that fails. Where the status bar methods set system UI visibility, they replace the whole flag
 * set instead of adding to it, so the last call decides.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import java.net.URLEncoder;

/**
 * 系统相关工具类
 *
 */
public class SystemUtils {

    /**
     * 获取终端品牌
     *
     * @return String
     */
    public static String getBrand() {
        // Space (0x20) counts as printable, so a value like "A B" comes back unchanged, while a
        // value containing "é" comes back with that character as "%C3%A9".
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "unknown";
        } else if (containsNonPrintable(brand)) {
            return urlEncode(brand);
        } else {
            return brand;
        }
    }

    /**
     * 获取终端硬件制造商
     *
     * @return String
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return "unknown";
        } else if (containsNonPrintable(manufacturer)) {
            return urlEncode(manufacturer);
        } else {
            return manufacturer;
        }
    }

    /**
     * 获取终端机型
     *
     * @return String
     */
    public static String getModel() {
        String phoneModel = Build.MODEL;
        if (TextUtils.isEmpty(phoneModel)) {
            return "unknown";
        } else if (containsNonPrintable(phoneModel)) {
            return urlEncode(phoneModel);
        } else {
            return phoneModel;
        }
    }

    /**
     * 获取包名
     *
     * @return package name
     */
    public static String getPackageName() {
        // Looks up the app context's own package, so on success this equals that context's package
        // name; any failure, including a missing app context, gives "".
        try {
            PackageInfo packageInfo = GlobalConfig.getAppContext().getPackageManager()
                    .getPackageInfo(GlobalConfig.getAppContext().getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * utf url封装
     *
     * @param url url string
     * @return url string
     */
    public static String urlEncode(String url) {
        try {
            // URLEncoder turns spaces into "+" and other unsafe characters into UTF-8 %XX bytes,
            // so "a b/c" gives "a+b%2Fc"; a null input throws inside the try and yields the fixed
            // fallback string.
            return URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            return "genz";
        }
    }

    /**
     * 获取包头版本号
     *
     * @return versionCode
     */
    public static int getVersionCode() {
        try {
            PackageInfo pi = GlobalConfig.getAppContext().getPackageManager().getPackageInfo(GlobalConfig.getAppContext().getPackageName(), 0);
            // Returns the int versionCode; -1 signals that the lookup failed.
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取版本名称
     *
     * @return versionName
     */
    public static String getVersionName() {
        try {
            PackageInfo pi = GlobalConfig.getAppContext().getPackageManager().getPackageInfo(GlobalConfig.getAppContext().getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断字符串是否包含不可打印的字符
     *
     * @param input 字符串
     * @return boolean
     */
    public static boolean containsNonPrintable(String input) {
        if (!TextUtils.isEmpty(input)) {
            Character currentChar;
            char[] charArray = input.toCharArray();
            for (char aCharArray : charArray) {
                currentChar = aCharArray;
                // Printable here means 0x20 through 0x7E; control characters and every non-ASCII
                // char, accented letters and CJK included, count as non-printable. Null or empty
                // input returns false.
                if (currentChar <= 0x1F || currentChar >= 0x7F) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置状态栏颜色，适配6.0及以上的android系统
     *
     * @param window 当前页面Window
     * @param color 颜色
     */
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        // Always asks for dark status bar icons (isDark true).
        setStatusBarColorWithMode(window, color, true);
    }

    /**
     * 设置状态栏颜色和字体模式，适配6.0及以上的android系统
     *
     * @param window 当前页面Window
     * @param color 颜色
     * @param isDark 状态栏黑色字体或灰色字体
     */
    public static void setStatusBarColorWithMode(Window window, @ColorInt int color, boolean isDark) {
        if (window == null) {
            return;
        }
        // Cleared on every API level, because a translucent status bar would not show the color
        // set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {      //6.0以上
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // blendARGB with ratio 0 returns its first color unchanged, so the bar gets exactly
            // the requested color.
            window.setStatusBarColor(ColorUtils.blendARGB(color, 0, 0));
            if (isDark) {
                // Replaces all visibility flags: besides dark icons it lays content out full
                // screen behind the status and navigation bars. With isDark false the existing
                // flags are left as they were, including a light-status-bar flag set earlier.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * Lays the content out under a transparent status bar, with dark status bar icons when the
     * screen is light.
     */
    public static void setImmersiveStatusBar(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Content is drawn under the transparent bar, and LAYOUT_STABLE keeps the insets steady
        // when bars show or hide; because these flags replace the existing set, leaving
        // lightStatusBar false also clears an earlier dark-icon flag.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static boolean setStatusBarDarkMode(Activity activity, boolean darkMode) {
        boolean result = false;
        // Returns true only when flags were applied on API 23 and up; below that nothing changes
        // and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0及以上android系统
            if (darkMode) {
                // Setting only this flag drops any layout flags set earlier, such as the
                // full-screen layout from setImmersiveStatusBar.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//SYSTEM_UI_FLAG_LIGHT_STATUS_BAR深色模式
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//SYSTEM_UI_FLAG_VISIBLE浅色模式
            }
            result = true;
        }
        return result;
    }
}
