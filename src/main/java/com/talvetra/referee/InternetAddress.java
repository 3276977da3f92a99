package com.talvetra.referee;

/**
 * A host and port to connect to.
 */
public class InternetAddress {
    public final String host;
    public final int port;

    public InternetAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
