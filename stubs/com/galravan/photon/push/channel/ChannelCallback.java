/*
 * Stands in for the push SDK's channel callback marker (told when the push channel service binds).
 */
package com.galravan.photon.push.channel;

public interface ChannelCallback {
}
