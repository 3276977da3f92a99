/*
 * Declares an empty class with no fields or methods.
 */
package com.talvetra.mwc.sdk.modules.canvas;

public class CanvasPattern {

}
