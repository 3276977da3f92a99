package com.talvetra.utils.network.exception;

/**
 * The server answered with a status outside 2xx.
 */
public class HttpResponseStatusErrorException extends HttpBaseException {
    public final int statusCode;

    public HttpResponseStatusErrorException(int statusCode) {
        super("http status " + statusCode);
        this.statusCode = statusCode;
    }
}
