package com.pelrotia.zhiqiu.common.http.model;

/**
 * How the params are written into the request body.
 */
public enum BodyType {
    FORM,
    JSON
}
