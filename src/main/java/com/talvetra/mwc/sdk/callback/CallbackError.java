/*
 * Mutable error result with public fields; the no-argument form means code 0 and message
 * "success", and toString single-quotes the message.
 */
package com.talvetra.mwc.sdk.callback;

public class CallbackError {
    public int code = 0;
    public String message = "success";

    public CallbackError() {
    }

    @Override
    public String toString() {
        return "CallbackError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    public CallbackError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
