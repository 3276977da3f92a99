/*
 * Annotation with no members, kept only in source by its SOURCE retention.
 */
package com.mm.mmfile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MMFileEvent {
}
