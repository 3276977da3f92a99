/*
 * Source-only marker for annotation types; it is discarded at compile time and has no runtime
 * effect.
 */
package com.mm.rifle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface IntDef {
}
