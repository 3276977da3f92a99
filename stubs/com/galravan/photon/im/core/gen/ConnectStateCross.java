/*
 * Stand-in for the IM native core's connection states (djinni enum), as the Java core reports them.
 */
package com.galravan.photon.im.core.gen;

public enum ConnectStateCross {
    CONNECTING, CONNECTED, CONNECTFAILED, DISCONNECTING, DISCONNECTED, SERVERCLOSE, ERRORDISCONNECT
}
