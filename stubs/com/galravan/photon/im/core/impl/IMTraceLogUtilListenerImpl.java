/*
 * Stand-in for the IM native core's trace-log hook. The Java core (IMClientCross) writes its own
 * log through LogUtil, so there is nothing to hook up.
 */
package com.galravan.photon.im.core.impl;

public class IMTraceLogUtilListenerImpl {
    public static void init() {
    }
}
