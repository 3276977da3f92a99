/*
 * Posted on a 409 conflict command: it closes the receiver's session, then reports error 409 to
 * the session callback if one is set.
 */
package com.galravan.photon.push;

public class ConflictCloseTask implements Runnable {
    public final PushPacketReceiver owner;

    public ConflictCloseTask(PushPacketReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.manager.close();

        if (PushSession.getCallback(this.owner.manager) != null) {
            PushSession.getCallback(this.owner.manager).onError(409);
        }
    }
}
