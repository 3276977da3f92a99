package com.talvetra.mwc.sdk.modules.canvas;

/**
 * Declares no members, so instances carry no gradient data.
 */
public class CanvasGradient {

}
