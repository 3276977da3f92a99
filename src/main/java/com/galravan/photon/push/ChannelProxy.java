/*
 * Wraps a remote channel service as an ActionInvoker. Each action call fills in default channel
 * and package entries, logs the call and forwards the bundle and action name to the service. A
 * failure of any kind is logged and becomes a null result.
 */
package com.galravan.photon.push;

import android.os.Bundle;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.channel.ActionInvoker;
import com.galravan.photon.push.service.RemoteChannelService;
import com.galravan.photon.push.util.AppInfo;

public class ChannelProxy implements ActionInvoker {
    public final RemoteChannelService service;

    public ChannelProxy(
            ChannelServiceConnection connection,
            RemoteChannelService service) {
        this.service = service;
    }

    @Override
    public Bundle executeAction(Bundle params, String action) {
        try {
            // A non-null caller bundle is changed in place, so the caller sees the added keys
            // afterwards.
            if (params == null) {
                params = new Bundle();
            }
            // Only absent keys are filled, so a channel the caller set is kept. With no stored
            // device id the channel becomes an empty string.
            if (params.getString("channel") == null) {
                params.putString("channel",
                        PushPrefs.getPreferences().getString("p_device_id", ""));
            }
            if (params.getString("package") == null) {
                params.putString("package",
                        AppInfo.getPackageName());
            }

            MDLog.i("MoPush-Channel", "*===* executeAction[%s] channelId=%s", action,
                    params.getString("channel"));

            return this.service.executeAction(params, action);
        } catch (Throwable e) {
            // Catching Throwable means even runtime errors from the binder call end in the null
            // return below.
            MDLog.printErrStackTrace("MoPush-Channel", e);
        }
        return null;
    }
}
