package com.galravan.photon.baseim.push;

/**
 * Receives one packet of the push connection.
 */
public interface PacketReceiver {
    void onReceivePacket(byte[] bytes);
}
