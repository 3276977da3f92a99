/*
 * Runnable that logs a message, then calls PushConfig.createChannel() each time it runs.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;

public final class ChannelCreateTask implements Runnable {
    @Override
    public void run() {
        MDLog.i("MoPush-Channel", "createChannel");
        PushConfig.createChannel();
    }
}
