/*
 * Declares an abstract class that has no fields or methods.
 */
package com.talvetra.mwc.sdk.modules.canvas;

public abstract class AbstractCanvasRenderingContext2D {

}
