/*
 * Declares an empty marker annotation that is kept only in source code.
 */
package com.pelrotia.zhiqiu.common.utils.glide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ImageShapeStyle {
}
