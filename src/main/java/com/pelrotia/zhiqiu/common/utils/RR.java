/*
 * Reads app resources through the static appContext, which setAppContext must fill before any
 * color, dimension, drawable or string getter runs, because each of those dereferences it. The
 * other helpers convert strings and objects without throwing on bad input, falling back to "" or
 * 0.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * 资源工具类
 *
 */
public class RR {

    /**
     * 应用Context
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * CharSequence转换String
     * @param cs {@link CharSequence}
     * @return String
     */
    public static String toStringOrEmpty(CharSequence cs) {
        // Null and zero-length input both give ""; anything else returns the sequence's own
        // toString.
        return TextUtils.isEmpty(cs) ? "" : cs.toString();
    }

    /**
     * 根据颜色ID获取颜色值
     * @param id 资源ID。
     * @return id指定资源所代表的颜色值。
     */
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(appContext, id);
    }

    /**
     * 获取资源尺寸
     */
    public static int getDimensionPixelSize(@DimenRes int id) {
        // Converts the dimension to whole pixels for the current display density;
        // getDimensionPixelSize rounds so that a nonzero size never becomes 0.
        return appContext.getResources().getDimensionPixelSize(id);
    }


    /**
     * 根据Drawable ID获取资源图片。
     * @param id 资源ID。
     * @return id指定的图片。此图片大小为原始尺寸。
     */
    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(appContext, id);
    }

    /**
     * 根据Drawable ID获取资源图片,并设置Bound
     */
    public static Drawable getDrawableWithBounds(@DrawableRes int id) {
        Drawable drawable = ContextCompat.getDrawable(appContext, id);
        // A new drawable has empty bounds, so it is sized here at the origin to its minimum width
        // and height, for example (0,0,48,48) for a 48-pixel icon.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 根据字符串id获取字符串内容
     * @param id 资源ID。
     * @return id指定的String值。
     */
    public static String getString(@StringRes int id) {
        return appContext.getString(id);
    }

    /**
     * 根据字符串id和附加参数获取字符串
     * @param id 资源ID。
     * @param formatArgs 参数。
     * @return id指定的String值。
     */
    public static String getFormattedString(@StringRes int id, Object... formatArgs) {
        // formatArgs fill the string's format specifiers as String.format does; for example "%1$d
        // items" with 3 gives "3 items".
        return appContext.getString(id, formatArgs);
    }

    /**
     * 设置应用Context。需要在application的onCreate方法中调用。
     * @param context Application的Context。
     */
    public static void setAppContext(Context context) {
        // Stores the context as given; passing the Application context keeps this static field
        // from holding an Activity.
        appContext = context;
    }

    /**
     * 是否是Http链接
     * @param url 地址
     * @return boolean
     */
    public static boolean isHttpUrl(String url) {
        // Only the prefix is checked, case-sensitively: strings starting with http or https pass,
        // "HTTP" or "ftp" prefixes do not, and null becomes "" and gives false.
        return toStringOrEmpty(url).startsWith("http") || toStringOrEmpty(url).startsWith("https");
    }

    /**
     * 字符串尝试转换为int,转换抛出异常后返回0
     * @param data data
     * @return int
     */
    public static int parseIntSafe(String data) {
        int res = 0;
        try {
            // null and text such as "12a" or "3.5" throw NumberFormatException and give 0, so a
            // failure cannot be told apart from a parsed "0".
            res = Integer.parseInt(data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Object转换String，异常时返回空字符串
     * @return string
     */
    public static String toStringSafe(Object object) {
        String res = "";
        try {
            // String.valueOf(null) yields the text "null", not ""; the "" fallback is used only
            // when the object's toString throws.
            res = String.valueOf(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String getFormatString(@StringRes int id, Object... formatArgs) {
        return getFormattedString(id, formatArgs);
    }
}
