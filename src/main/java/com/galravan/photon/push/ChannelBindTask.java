/*
 * Binds a push connection unless a usable channel already exists. It first asks the channel
 * listener's invoker to run a "watch" action, then binds through the shared connector, passing a
 * resolved address when the connector returns one.
 */
package com.galravan.photon.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.channel.ActionInvoker;

public final class ChannelBindTask implements Runnable {
    public ChannelBindTask() {
    }

    public void run() {
        ActionInvoker invoker = ((ChannelListener) PushConfig.channelListener).getInvoker();
        Bundle data = null;
        if (invoker != null) {
            data = ((ChannelProxy) invoker).executeAction(null, "watch");
            // Binding goes ahead if the bundle is null or its has_channel flag is false; a usable
            // channel cancels pending work and skips binding.
            if (data != null && data.getBoolean("has_channel")) {
                MDLog.e("MoPush-Channel", "当前已有通道并可用，无需再绑定或建立");
                PushConfig.cancelPending();
                return;
            }
        }
        String resolve = ConnectorHolder.getConnector().resolve(PushConfig.getHost());
        // A null or empty resolve result selects the four-argument bind, which takes no resolved
        // address.
        if (!TextUtils.isEmpty(resolve)) {
            ConnectorHolder.getConnector().bind(
                    PushConfig.getHost(), PushConfig.getPort(),
                    PushConfig.getKey(), resolve,
                    PushConfig.channelListener);
            return;
        }

        ConnectorHolder.getConnector().bind(
                PushConfig.getHost(), PushConfig.getPort(),
                PushConfig.getKey(), PushConfig.channelListener);

    }
}
