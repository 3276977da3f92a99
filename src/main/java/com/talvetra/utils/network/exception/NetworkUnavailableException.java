package com.talvetra.utils.network.exception;

/**
 * No network to send the request on.
 */
public class NetworkUnavailableException extends HttpBaseException {
    public NetworkUnavailableException() {
        super("network unavailable");
    }
}
