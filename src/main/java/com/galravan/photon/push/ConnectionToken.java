/*
 * Declares no members; ChannelServiceConnection's constructor takes an instance as an argument.
 */
package com.galravan.photon.push;

public class ConnectionToken {
}
