package com.pelrotia.zhiqiu.common.http.handler;

import java.lang.reflect.Type;

/**
 * Turns a response body into an object of the callback's type, decrypting it where needed.
 */
public interface IDecryptResponseHandler {
    Object decodeResponse(String json, Type type);
}
