/*
 * When run, closes the session held by the receiver; it is posted after a redirect is stored.
 */
package com.galravan.photon.push;

public class CloseTask implements Runnable {
    public final PushPacketReceiver owner;

    public CloseTask(PushPacketReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.manager.close();
    }
}
