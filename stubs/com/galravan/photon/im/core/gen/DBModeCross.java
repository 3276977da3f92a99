/*
 * Stand-in for the IM native core's database modes (djinni enum).
 */
package com.galravan.photon.im.core.gen;

public enum DBModeCross {
    NODB, DBSYNC, DBASYNC
}
