/*
 * Handles taps on push notifications. It reads a serialized MoNotify from the "notify" extra and
 * parses its action string as an intent URI. It then hands that intent to SplashActivity only when
 * it names no component or a component in this app's package. The click is logged with the push
 * manager on every path, including a missing extra, a null MoNotify or an unparseable URI.
 */
package com.d.mobile.gogo.tools.schema.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galravan.photon.push.PhotonPushManager;
import com.galravan.photon.push.notification.MoNotify;
import com.d.mobile.gogo.business.discord.home.ui.SplashActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.net.URISyntaxException;

/**
 * 一些推送处理的接收器
 */

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this,context,intent);
        if (intent.hasExtra("notify")) {
            MoNotify moNotify = (MoNotify) intent.getSerializableExtra("notify");
            if (moNotify != null) {
                try {
                    // A malformed action string throws here and the error is only printed, so no
                    // screen opens but the click is still logged.
                    Intent target = Intent.parseUri(moNotify.action,0);
                    if (isOwnTarget(context, target)) {
                        SplashActivity.launchFromIntent(target);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        PhotonPushManager.getInstance().logPushClick(intent);

    }

    /**
     * Clears any selector and removes every URI-permission grant flag from the parsed intent
     * before the component check, so a launched intent carries none of these grants.
     */
    private static boolean isOwnTarget(Context context, Intent target) {
        target.setSelector(null);
        target.setFlags(target.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        ComponentName component = target.getComponent();
        // A null component passes; an explicit component passes only when its package equals this
        // app's package name.
        return component == null || context.getPackageName().equals(component.getPackageName());
    }
}
