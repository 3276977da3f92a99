/*
 * A final class whose constructor takes a width but stores nothing.
 */
package com.talvetra.mwc.sdk.modules.canvas;

public final class TextMetrics {

    public TextMetrics(float width) {

    }
}
