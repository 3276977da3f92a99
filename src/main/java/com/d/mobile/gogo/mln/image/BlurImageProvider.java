/*
 * Empty public interface that declares no methods or constants.
 */
package com.d.mobile.gogo.mln.image;

public interface BlurImageProvider {
}
