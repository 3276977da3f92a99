/*
 * Process-wide holder for the application context, the ApplicationLifecycle and the current
 * activity. Each getter returns null until init or setCurrentActivity has run.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.http.lifecycle.ApplicationLifecycle;

import java.lang.ref.WeakReference;

public class GlobalConfig {

    public static ApplicationLifecycle lifecycle;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Held weakly so that a stored activity can still be garbage-collected, after which
     * getCurrentActivity returns null.
     */
    public static WeakReference<FragmentActivity> activityRef;

    public static ApplicationLifecycle getLifecycle() {
        return lifecycle;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static FragmentActivity getCurrentActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public static void init(ApplicationLifecycle application) {
        appContext = application.getApplicationContext();
        lifecycle = application;
    }

    public static void setCurrentActivity(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);

    }

    /**
     * Same result as getAppContext.
     */
    public static Context getContext() {
        return getAppContext();
    }
}
