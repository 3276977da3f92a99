package com.galravan.photon.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.channel.ChannelCallback;
import com.galravan.photon.push.service.RemoteChannelStub;

/**
 * Bridges service binding to the callback. The callback must be a ChannelListener; otherwise both
 * events throw ClassCastException.
 */
public final class ChannelServiceConnection implements ServiceConnection {
    public ChannelCallback callback;

    /**
     * The connector and token are not kept.
     */
    public ChannelServiceConnection(
            ChannelConnector connector,
            ChannelCallback callback,
            ConnectionToken token) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(
            ComponentName paramComponentName,
            IBinder paramIBinder) {
        // Each connection wraps the new binder in a fresh proxy.
        MDLog.i("MoPush-Channel", "onServiceConnected " + paramIBinder);
        ((ChannelListener) this.callback).onConnected(
                new ChannelProxy(this,
                        RemoteChannelStub.asInterface(paramIBinder)));
    }

    @Override
    public void onServiceDisconnected(
            ComponentName paramComponentName) {
        MDLog.i("MoPush-Channel", "onServiceDisconnected");
        ((ChannelListener) this.callback).onDisconnected();
    }
}
