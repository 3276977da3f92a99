/*
 * Marks a method as an exposure point that carries page, action, requireId and logId plus an int
 * type taken from the Type constants.
 */
package com.talvetra.lcapt.evlog.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ExposurePoint {
    String page() default "";

    String action() default "";
    String requireId() default "";

    String logId() default "";

    /**
     * {@link Type}
     */
    int type() default Type.Normal;

    interface Type {
        int Normal = 0;
        /**
         * Same value that ExposureHandler.getType maps to ExposureEvent.Type.Recommend.
         */
        int Recommend = 1;
    }
}
