/*
 * Empty interface with no methods, so implementing it imposes no contract.
 */
package com.talvetra.mwc.sdk.callback;

public interface CallbackErrorHandler {
}
