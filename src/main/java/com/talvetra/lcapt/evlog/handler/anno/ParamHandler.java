/*
 * Base for per-parameter handlers: set annotation and value first, since apply reads both fields,
 * then apply writes into a PointInfo and returns null or an error message.
 */
package com.talvetra.lcapt.evlog.handler.anno;

import com.talvetra.lcapt.evlog.PointInfo;

import java.lang.annotation.Annotation;

/**
 * @ Description:   注解的参数处理 父类
 */
public abstract class ParamHandler {
    public Annotation annotation;
    public Object value;

    public void setAnnotation(Annotation annotation) {
        this.annotation = annotation;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public abstract String apply(PointInfo point);
}
