package com.talvetra.http.exception;

/**
 * Base of the HTTP client's errors; the message is shown to the user.
 */
public class HttpBaseException extends Exception {
    private static final long serialVersionUID = 1L;

    public HttpBaseException(String message) {
        super(message);
    }
}
