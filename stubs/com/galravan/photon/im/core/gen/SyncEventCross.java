/*
 * Stand-in for the IM native core's sync events (djinni enum).
 */
package com.galravan.photon.im.core.gen;

public enum SyncEventCross {
    SYNCSTART, SYNCEND, SYNCTIMEOUT
}
