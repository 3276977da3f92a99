/*
 * Holds one shared ChannelConnector, built with a null argument when the class loads.
 */
package com.galravan.photon.push;

public class ChannelHolder {
    private static ChannelConnector connector = new ChannelConnector(null);

    public static ChannelConnector getConnector() {
        return connector;
    }
}
