/*
 * A checked exception with a message and, optionally, the exception that caused it.
 */
package com.pelrotia.zhiqiu.common.http.exception;

public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
