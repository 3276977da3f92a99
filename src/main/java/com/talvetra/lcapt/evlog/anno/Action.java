/*
 * Marks a method parameter whose String value ActionHandler records as the point's action.
 */
package com.talvetra.lcapt.evlog.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)//运行时生效
@Target({ElementType.PARAMETER})
public @interface Action {
}
