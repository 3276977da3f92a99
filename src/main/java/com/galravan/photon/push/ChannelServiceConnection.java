/*
 * Android ServiceConnection that turns the bound service's binder into a ChannelProxy and reports
 * connect and disconnect events to the stored callback. The callback must also be a
 * ChannelListener, otherwise either event throws ClassCastException.
 */
package com.galravan.photon.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.channel.ChannelCallback;
import com.galravan.photon.push.service.RemoteChannelStub;

public final class ChannelServiceConnection implements ServiceConnection {
    public ChannelCallback callback;

    public ChannelServiceConnection(
            ChannelConnector connector,
            ChannelCallback callback,
            ConnectionToken token) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(
            ComponentName name,
            IBinder service) {
        // RemoteChannelStub.asInterface adapts the raw IBinder, and a new proxy is built on every
        // connection.
        MDLog.i("MoPush-Channel", "onServiceConnected " + service);
        ((ChannelListener) this.callback).onConnected(
                new ChannelProxy(this,
                        RemoteChannelStub.asInterface(service)));
    }

    @Override
    public void onServiceDisconnected(
            ComponentName name) {
        MDLog.i("MoPush-Channel", "onServiceDisconnected");
        ((ChannelListener) this.callback).onDisconnected();
    }
}
