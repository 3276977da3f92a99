/*
 * Empty interface with no methods of its own.
 */
package com.talvetra.mwc.sdk.exception;

public interface ExceptionCallback {
}
