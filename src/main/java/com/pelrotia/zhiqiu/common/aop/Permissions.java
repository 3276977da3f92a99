/*
 * Marks a method whose execution PermissionsAspect gates on the Android permission names listed in
 * value.
 */
package com.pelrotia.zhiqiu.common.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 切点注解，加在方法上，用来判断方法是否有权限执行，没有则替换执行内容
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Permissions {
    String[] value();
}
