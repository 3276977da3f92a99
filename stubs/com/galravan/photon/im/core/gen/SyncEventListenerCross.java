/*
 * Stand-in for the IM native core's sync event listener.
 */
package com.galravan.photon.im.core.gen;

public abstract class SyncEventListenerCross {
    public abstract void method(SyncEventCross event);
}
