/*
 * Gives implementers a default prepareRequest that passes itself, the lifecycle owner, the
 * possibly null api and the OkHttp Request to RequestHandlerHelper, and returns the Request it
 * gives back. A static AspectJ join point describes that method's public execution, naming its
 * three parameters and its Request return type.
 */
package com.pelrotia.zhiqiu.common.http.config;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

import okhttp3.Request;

public interface IRequestHandler {

    JoinPoint.StaticPart PREPARE_REQUEST_JOIN_POINT = new Factory("IRequestHandler.java", IRequestHandler.class)
            .makeSJP("method-execution", new Factory("IRequestHandler.java", IRequestHandler.class)
                    .makeMethodSig(1, "prepareRequest", IRequestHandler.class,
                            new Class[]{LifecycleOwner.class, IRequestApi.class, Request.class},
                            new String[]{"lifecycleOwner", "api", "request"}, new Class[0], Request.class), 0);

    default Request prepareRequest(LifecycleOwner lifecycleOwner, @Nullable IRequestApi api, Request request) {
        return RequestHandlerHelper.prepareRequest(this, lifecycleOwner, api, request);
    }
}
