/*
 * Stand-in for the IM native core's connection state listener (state, milliseconds the connect
 * took; 0 when not timed).
 */
package com.galravan.photon.im.core.gen;

public abstract class ConnectStateListenerCross {
    public abstract void method(ConnectStateCross state, long costMs);
}
