/*
 * Stands in for the push SDK's configuration: the gateway address and key, the channel listener,
 * and the pending channel task. Push delivery is not rebuilt: createChannel posts the bind task
 * once, cancelPending forgets it.
 */
package com.galravan.photon.push;

import com.galravan.photon.push.util.TaskExecutor;

public class PushConfig {
    public static ChannelListener channelListener = new ChannelListener();
    private static volatile String key = "";
    private static volatile boolean pending;

    public static String getHost() {
        return RefereeManager.getInstance().getImAddress().host;
    }

    public static int getPort() {
        return RefereeManager.getInstance().getImAddress().port;
    }

    public static String getKey() {
        return key;
    }

    public static void setKey(String appKey) {
        key = appKey == null ? "" : appKey;
    }

    public static synchronized void createChannel() {
        if (pending) {
            return;
        }
        pending = true;
        TaskExecutor.execute(new ChannelBindTask());
    }

    public static synchronized void cancelPending() {
        pending = false;
    }
}
