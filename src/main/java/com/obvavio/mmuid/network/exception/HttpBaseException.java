package com.obvavio.mmuid.network.exception;

/**
 * Base of the HTTP errors of the device-id client.
 */
public class HttpBaseException extends NetworkBaseException {
    private static final long serialVersionUID = 1L;

    public HttpBaseException(String detailMessage) {
        super(detailMessage);
    }

    public HttpBaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
