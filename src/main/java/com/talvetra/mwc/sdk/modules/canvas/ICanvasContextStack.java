/*
 * Declares a generic interface that has no members.
 */
package com.talvetra.mwc.sdk.modules.canvas;

public interface ICanvasContextStack<T> {
}
