/*
 * Declares an empty class in the transform package; it has no members.
 */
package com.d.mobile.gogo.tools.video.thumbnail.retriever.transform;

public class BitmapRotateTransform  {
}
