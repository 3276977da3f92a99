/*
 * Stands in for the push SDK's connector holder: the process's one channel connector.
 */
package com.galravan.photon.push;

public class ConnectorHolder {
    public static ChannelConnector getConnector() {
        return ChannelHolder.getConnector();
    }
}
