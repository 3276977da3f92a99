/*
 * Shows short toasts with the application context held by GlobalConfig; empty text or a missing
 * context means nothing is shown. Calls made off the main thread repost themselves through
 * MainThreadUtils. Resource ids are resolved through RR.getString before they reach
 * show(CharSequence), and the remaining names only forward.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts from any thread; empty texts are not shown.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text) || GlobalConfig.getAppContext() == null) {
            return;
        }
        // Toast needs a thread with a looper, so other threads post the call to the main thread
        // instead of showing the toast themselves.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(GlobalConfig.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadUtils.post(() -> show(text));
        }
    }

    public static void show(@StringRes int resId) {
        show(RR.getString(resId));
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(@StringRes int resId) {
        show(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showShortToast(CharSequence text) {
        show(text);
    }

    public static void showRes(@StringRes int resId) {
        show(resId);
    }

    public static void showResToast(@StringRes int resId) {
        show(resId);
    }

    public static void showToastRes(@StringRes int resId) {
        show(resId);
    }
}
