package com.galravan.photon.push;

import android.os.Bundle;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.channel.ActionInvoker;
import com.galravan.photon.push.service.RemoteChannelService;
import com.galravan.photon.push.util.AppInfo;

/**
 * Forwards actions to the remote service. It fills in the channel and package when the caller left
 * them out.
 */
public class ChannelProxy implements ActionInvoker {
    public final RemoteChannelService service;

    public ChannelProxy(
            ChannelServiceConnection connection,
            RemoteChannelService service) {
        this.service = service;
    }

    @Override
    public Bundle executeAction(Bundle paramBundle, String paramString) {
        try {
            if (paramBundle == null) {
                paramBundle = new Bundle();
            }
            if (paramBundle.getString("channel") == null) {
                // Defaults to the stored device id, or an empty string if none is stored.
                paramBundle.putString("channel",
                        PushPrefs.getPreferences().getString("p_device_id", ""));
            }
            if (paramBundle.getString("package") == null) {
                paramBundle.putString("package",
                        AppInfo.getPackageName());
            }

            MDLog.i("MoPush-Channel", "*===* executeAction[%s] channelId=%s", paramString,
                    paramBundle.getString("channel"));

            return this.service.executeAction(paramBundle, paramString);
        } catch (Throwable e) {
            MDLog.printErrStackTrace("MoPush-Channel", e);
        }
        return null;
    }
}
