/*
 * Marks a method whose calls are passed to SingleClickAspect.aroundSingleClick with this
 * annotation; value defaults to 500.
 */
package com.pelrotia.zhiqiu.common.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 点击事件过滤注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {

    long value() default 500;

}
