/*
 * Stand-in for the IM native core's pong listener.
 */
package com.galravan.photon.im.core.gen;

public abstract class ReceivePongListenerCross {
    public abstract void method();
}
