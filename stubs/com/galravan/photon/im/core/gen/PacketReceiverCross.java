/*
 * Stand-in for the IM native core's receiver of one packet type (the PBPacket bytes).
 */
package com.galravan.photon.im.core.gen;

public abstract class PacketReceiverCross {
    public abstract void method(byte[] pbPacket, long size);
}
