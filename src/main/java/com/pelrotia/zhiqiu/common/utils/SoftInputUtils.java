/*
 * Shows and hides the soft keyboard through one InputMethodManager, fetched lazily from
 * GlobalConfig's app context under lock and kept in a static field; showSoftInputDelayed posts
 * showSoftInput to a main-looper Handler.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘相关工具类
 *
 */
public class SoftInputUtils {

    public static final Object lock = new Object();
    public static InputMethodManager inputMethodManager;
    public static Handler handler;

    /**
     * 隐藏软键盘
     *
     * @param view View
     */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        synchronized (lock) {
            // GlobalConfig.getAppContext() must return a context by the first call; later calls
            // reuse the cached manager.
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) GlobalConfig.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        // The view only supplies its window token, so any view attached to the same window can be
        // used to hide the keyboard.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 展示键盘
     *
     * @param view EditText
     */
    public static void showSoftInput(EditText view) {
        if (view == null) {
            return;
        }
        synchronized (lock) {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) GlobalConfig.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        // Makes the field focusable and focused first, since the input method shows the keyboard
        // for the view that has focus.
        view.setFocusable(true);
        view.requestFocus();
        // 显示软键盘
        inputMethodManager.showSoftInput(view, 0);
    }

    public static void showSoftInputDelayed(EditText editText, int delayMillis) {
        if (handler == null) {
            // Bound to the main looper, so the delayed show runs on the UI thread whichever thread
            // calls this; a null editText is caught by showSoftInput when the task runs.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(() -> showSoftInput(editText), delayMillis);
    }
}
