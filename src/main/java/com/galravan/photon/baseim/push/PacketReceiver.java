package com.galravan.photon.baseim.push;

/**
 * Takes the raw packets of the push channel.
 */
public interface PacketReceiver {
    void onReceivePacket(byte[] bytes);
}
