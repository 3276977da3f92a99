/*
 * Stand-in for the IM native core's send reply callback: the Ret's ec, em, server time and the
 * milliseconds from send to reply.
 */
package com.galravan.photon.im.core.gen;

public abstract class SendPacketCallbackCross {
    public abstract void method(int ec, String em, long serverTime, long costMs);
}
