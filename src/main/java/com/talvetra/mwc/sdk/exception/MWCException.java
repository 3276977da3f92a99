/*
 * Checked exception that carries an integer code beside the usual message and cause; the code
 * stays 0 unless setCode or a constructor that takes a code supplies one.
 */
package com.talvetra.mwc.sdk.exception;

import org.jetbrains.annotations.NotNull;

public class MWCException extends Exception {
    private int code = 0;

    public MWCException() {
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    @NotNull
    public String toString() {
        // The message is quoted as is, so a null message prints as "null": new MWCException(3)
        // gives MWCException{code=3,message="null"}.
        return "MWCException{" +
                "code=" + this.code +
                ",message=\"" + this.getMessage() + "\"" +
                '}';
    }

    public MWCException(String message) {
        super(message);
    }

    public MWCException(int code) {
        this.code = code;
    }

    public MWCException(String message, Throwable cause) {
        super(message, cause);
    }

    public MWCException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public MWCException(int code, String message) {
        super(message);
        this.code = code;
    }

    public MWCException(Throwable cause) {
        // Throwable derives the message from cause.toString() when the cause is non-null, so
        // toString shows the cause's text.
        super(cause);
    }

    public MWCException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
