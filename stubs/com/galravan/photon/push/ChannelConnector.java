/*
 * Stands in for the push SDK's channel connector (binds the push gateway channel). Push delivery is
 * not rebuilt: resolve answers through the referee, and bind records the last address asked for.
 */
package com.galravan.photon.push;

import com.galravan.photon.push.channel.ChannelCallback;

public class ChannelConnector {
    public volatile String boundAddress;

    public ChannelConnector(ChannelCallback callback) {
    }

    public String resolve(String host) {
        return RefereeManager.getInstance().getHost(host);
    }

    public void bind(String host, int port, String key, String resolved, ChannelCallback callback) {
        boundAddress = resolved + ":" + port;
    }

    public void bind(String host, int port, String key, ChannelCallback callback) {
        boundAddress = host + ":" + port;
    }
}
