/*
 * Stands in for the push SDK's channel listener: keeps the invoker of the bound channel service.
 */
package com.galravan.photon.push;

import com.galravan.photon.push.channel.ActionInvoker;
import com.galravan.photon.push.channel.ChannelCallback;

public class ChannelListener implements ChannelCallback {
    private volatile ActionInvoker invoker;

    public ActionInvoker getInvoker() {
        return invoker;
    }

    public void onConnected(ActionInvoker invoker) {
        this.invoker = invoker;
    }

    public void onDisconnected() {
        invoker = null;
    }
}
