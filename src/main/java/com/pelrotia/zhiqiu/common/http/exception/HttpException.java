/*
 * A checked exception with a message and, when given, the cause it wraps.
 */
package com.pelrotia.zhiqiu.common.http.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
