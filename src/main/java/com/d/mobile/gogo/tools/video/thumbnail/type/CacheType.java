/*
 * Declares a source-retained marker annotation for cache-type int parameters; it defines no
 * values.
 */
package com.d.mobile.gogo.tools.video.thumbnail.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CacheType {
}
