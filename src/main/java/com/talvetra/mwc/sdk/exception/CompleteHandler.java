/*
 * Completion callback taking an MWCException and a result whose type is inferred at each call
 * rather than fixed by the implementer.
 */
package com.talvetra.mwc.sdk.exception;

public interface CompleteHandler {
    <T> void handle(MWCException exception, T data);
}
