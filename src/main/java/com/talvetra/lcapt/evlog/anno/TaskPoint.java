/*
 * Marks a method as a task point with free-form type and status strings besides page, action,
 * requireId and logId, all defaulting to empty.
 */
package com.talvetra.lcapt.evlog.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface TaskPoint {
    String type() default "";

    /**
     * {@link Status}
     */
    String status() default "";

    String page() default "";
    String action() default "";
    String requireId() default "";

    String logId() default "";

    // Declares no constants, so status is any string.
    interface Status {
    }
}
