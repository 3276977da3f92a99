/*
 * Declares a generic interface with no members; its type parameter is named Image.
 */
package com.talvetra.mwc.sdk.modules.canvas;

public interface ImageData<Image> {

}
