/*
 * Runs each method marked with @NetworkCheck only when the device reports a connected network.
 * Otherwise the call is dropped and, if a live activity exists, a non-cancelable dialog offers to
 * open the wireless settings. The check reads the app context from GlobalConfig. On Android M and
 * later it asks ConnectivityManager; before that it uses NetworkUtils. One instance is built
 * during class initialization and handed out by aspectOf.
 */
package com.pelrotia.zhiqiu.common.aop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.NetworkUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 网络检查切面
 */
@Aspect
public class NetworkCheckAspect {

    /**
     * 在连接点进行拦截，判断网络状况
     */
    @Around("execution(@com.pelrotia.zhiqiu.common.aop.NetworkCheck * *(..)) && @annotation(networkCheck)")
    public void aroundNetworkCheck(ProceedingJoinPoint joinPoint, NetworkCheck networkCheck) throws Throwable {
        // A null app context or ConnectivityManager ends the advice without proceeding and without
        // a dialog, so the annotated method silently does not run.
        Context context = GlobalConfig.getAppContext();
        if (context == null) {
            return;
        }
        ConnectivityManager manager = ContextCompat.getSystemService(context, ConnectivityManager.class);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null NetworkInfo means there is no active network, and it is treated the same as a
            // network that is present but not connected.
            NetworkInfo info = manager.getActiveNetworkInfo();
            //判断是否有网络
            if (info == null || !info.isConnected()) {
                callShowNetworkDialog(this);
                return;
            }
        } else {
            //判断是否联网
            if (!NetworkUtils.isNetworkConnected(context)) {
                callShowNetworkDialog(this);
                return;
            }
        }

        //正常执行方法
        joinPoint.proceed();
    }

    /**
     * 显示提示网络未开启弹窗
     */
    public final void showNetworkDialog() {
        // The dialog needs a live activity. If none is current, or the current one is finishing,
        // nothing is shown, but the annotated method is still skipped by the caller.
        Activity currentActivity = GlobalConfig.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(currentActivity);
        builder.setCancelable(false);
        builder.setContent(RR.getString(R.string.common_network_hint));
        builder.setNegativeTextRes(R.string.text_cancel);
        builder.setPositiveTextRes(R.string.text_confirm);
        builder.setPositiveCallback((view, action) -> {
            view.dismiss();
            //手动打开网络设置
            NavigationUtils.startIntent(currentActivity, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        });
        Dialog dialog = builder.create();
        dialog.show();
        // VdsAgent.showDialog is called only after dialog.show(), so it receives a dialog that is
        // already on screen.
        VdsAgent.showDialog(dialog);
    }

    /**
     * 供通知中调用弹窗的静态入口
     */
    public static void callShowNetworkDialog(NetworkCheckAspect aspect) {
        aspect.showNetworkDialog();
    }


    public static NetworkCheckAspect ajc$perSingletonInstance;

    public static Throwable ajc$initFailureCause;

    static {
        // A failure while building the singleton is stored in ajc$initFailureCause instead of
        // aborting class loading, so it surfaces later from aspectOf.
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            ajc$initFailureCause = th;
        }
    }

    public static void ajc$postClinit() {
        ajc$perSingletonInstance = new NetworkCheckAspect();
    }

    /**
     * Returns the single instance, or throws NoAspectBoundException carrying the stored
     * initialization failure when construction failed.
     */
    public static NetworkCheckAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com.pelrotia.zhiqiu.common.aop.NetworkCheckAspect", ajc$initFailureCause);
    }


}
