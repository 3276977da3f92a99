package com.talvetra.utils.network.exception;

/**
 * Base of the collector client's HTTP errors.
 */
public class HttpBaseException extends Exception {
    public HttpBaseException(String message) {
        super(message);
    }
}
