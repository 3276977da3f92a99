/*
 * Starts activities through one path: the launch helpers put an optional Bundle into an explicit
 * Intent in buildAndStartActivity, which hands it to startActivityWithIntent, while startIntent
 * and startIntentWithOptions send an Intent the caller built. When the shared static interceptor
 * is set, each start is wrapped in a callback that the interceptor receives along with the target
 * class, so the interceptor decides whether and when the start runs; the callback's Boolean
 * argument is ignored. Request codes arrive as varargs, and only the first one is used.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelrotia.zhiqiu.common.Callback;

/**
 * 页面导航跳转统一入口
 * 所有页面跳转需求处理
 */
public class NavigationUtils {

    /**
     * Volatile so a value set on one thread is seen by starts on any thread; null means every
     * start runs directly.
     */
    public static volatile Interceptor interceptor;

    /**
     * finish指定Activity
     * @param activity Activity
     */
    public static void finishActivity(Activity activity) {
        // Skips a null activity and one already finishing, so calling this twice does not call
        // finish a second time.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.finish();
    }

    /**
     * The caller's bundle is passed through as given; a null bundle is allowed and adds no extras.
     */
    public static void launchActivityWithBundle(Activity activity, Class<?> activityClass, Bundle bundle, int... resultCode) {
        buildAndStartActivity(activity, bundle, activityClass, resultCode);
    }

    /**
     * Always sends an empty Bundle, so the Intent gets no extras.
     */
    public static void launchActivity(Activity activity, Class<?> activityClass, int... resultCode) {
        buildAndStartActivity(activity, new Bundle(), activityClass, resultCode);
    }

    /**
     * startActivity
     */
    public static void startIntent(Context context, final Intent intent) {
        if (interceptor != null) {
            // The lambda captures context and intent, so the start happens only if and when the
            // interceptor invokes the callback, possibly later.
            interceptor.intercept(targetClassOf(intent), result -> context.startActivity(intent));
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * startActivity with Options.
     */
    public static void startIntentWithOptions(Context context, final Intent intent, final Bundle options) {
        if (interceptor != null) {
            interceptor.intercept(targetClassOf(intent), result -> context.startActivity(intent, options));
        } else {
            context.startActivity(intent, options);
        }
    }

    /**
     * Loads the class named by an explicit component without initializing it (the false argument),
     * so the interceptor can inspect the target; an implicit Intent, or a class name the loader
     * cannot find, falls back to the Intent's own class object.
     */
    private static Class<?> targetClassOf(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            try {
                return Class.forName(component.getClassName(), false, NavigationUtils.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
            }
        }
        return intent.getClass();
    }

    /**
     *
     * 根据Activity Class和意图启动Activity,resultCode为请求码,用于获取返回的结果
     * @param context 上下文
     * @param targetClass Activity Class名称
     * @param intent 意图
     * @param resultCode 请求码,用于获取返回的结果
     */
    public static void startActivityWithIntent(final Context context, final Class<?> targetClass, final Intent intent,
                                               final int... resultCode) {
        if (interceptor != null) {
            interceptor.intercept(targetClass, result -> {
                // The intent is set up inside the callback, so nothing on it changes until the
                // interceptor lets the start go ahead; a null intent is replaced by a fresh one.
                Intent targetIntent = intent;
                if (targetIntent == null) {
                    targetIntent = new Intent();
                }
                // setClass replaces any component already on the intent with targetClass.
                targetIntent.setClass(context, targetClass);
                boolean activityFlag = context instanceof Activity;
                //非Activity跳转，新增Flag，否则透传出现异常
                if (!activityFlag) {
                    // startActivity from a non-Activity context throws without
                    // FLAG_ACTIVITY_NEW_TASK. addFlags keeps any flags already on the intent
                    // and adds to them.
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // startActivityForResult is used only when a request code is given and the context
                // is an Activity; otherwise the code is dropped. Example: (activity, X, intent, 7)
                // calls startActivityForResult(intent, 7), while (appContext, X, intent, 7) calls
                // startActivity with FLAG_ACTIVITY_NEW_TASK added.
                if (resultCode == null || resultCode.length <= 0 || !activityFlag) {
                    context.startActivity(targetIntent);
                } else {
                    ((Activity) context).startActivityForResult(targetIntent, resultCode[0]);
                }
            });
        } else {
            // Same steps as the intercepted branch, run at once on the caller's thread.
            Intent targetIntent = intent;
            if (targetIntent == null) {
                targetIntent = new Intent();
            }
            targetIntent.setClass(context, targetClass);
            boolean activityFlag = context instanceof Activity;
            //非Activity跳转，新增Flag，否则透传出现异常
            if (!activityFlag) {
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (resultCode == null || resultCode.length <= 0 || !activityFlag) {
                context.startActivity(targetIntent);
            } else {
                //Activity跳转
                ((Activity) context).startActivityForResult(targetIntent, resultCode[0]);
            }
        }
    }

    /**
     * 跳转页面，带Bundle参数，AppContext方式
     */
    public static void launchWithBundleFromAppContext(Class<?> targetClass, Bundle bundle, int... resultCode) {
        // Unless GlobalConfig's app context is an Activity, the start gets FLAG_ACTIVITY_NEW_TASK
        // and any request code is ignored.
        buildAndStartActivity(GlobalConfig.getAppContext(), bundle, targetClass, resultCode);
    }

    /**
     * 跳转页面，AppContext方式
     */
    public static void launchFromAppContext(Class<?> targetClass, int... resultCode) {
        buildAndStartActivity(GlobalConfig.getAppContext(), new Bundle(), targetClass, resultCode);
    }

    /**
     * Starts the screen from the current activity (else the app context) with no transition.
     */
    public static void startNoAnim(Class<?> targetClass) {
        // Prefers the current activity so the new screen opens from it; falls back to the app
        // context, where NEW_TASK is added, and returns silently when both are null.
        Context context = GlobalConfig.getCurrentActivity() != null ? GlobalConfig.getCurrentActivity() : GlobalConfig.getAppContext();
        if (context == null) {
            return;
        }
        // No request code is passed, so this always ends in a plain startActivity.
        startActivityWithIntent(context, targetClass, new Intent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * 页面跳转统一入口
     */
    public static void buildAndStartActivity(Context context, Bundle bundle, Class<?> targetClass, int... resultCode) {
        // A null context returns silently, before any Intent is built or the interceptor is
        // consulted.
        if (context == null) {
            return;
        }
        // Builds an explicit Intent; startActivityWithIntent sets the same class again, so the two
        // agree.
        Intent intent = new Intent(context, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityWithIntent(context, targetClass, intent, resultCode);
    }


    /**
     * 跳转拦截器处理。
     */
    public static abstract class Interceptor {

        /**
         * 跳转拦截方法。
         * @param clzz 目标跳转Class。
         * @param callback 执行回调方法。
         */
        public abstract void intercept(Class<?> clzz, Callback<Boolean> callback);
    }
}
