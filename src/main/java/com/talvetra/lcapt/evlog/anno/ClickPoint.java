/*
 * Marks a method as a click point; its page, action, requireId and logId attributes each default
 * to an empty string.
 */
package com.talvetra.lcapt.evlog.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ClickPoint {
    String page() default "";
    String action() default "";
    String requireId() default "";

    String logId() default "";
}
