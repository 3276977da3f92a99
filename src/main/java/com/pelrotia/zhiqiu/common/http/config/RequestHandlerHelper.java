/*
 * Runs the woven parse-detail advice for request preparation, but only when the handler is also an
 * AbstractBox instance; any other handler goes straight to the return.
 */
package com.pelrotia.zhiqiu.common.http.config;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import okhttp3.Request;

import org.mp4parser.aspectj.runtime.reflect.Factory;

public final class RequestHandlerHelper {
    public static Request prepareRequest(IRequestHandler iRequestHandler, LifecycleOwner lifecycleOwner, @Nullable IRequestApi iRequestApi, Request request) {
        if (iRequestHandler instanceof AbstractBox) {
            // The lifecycle owner, the nullable API and the request are packed into one array so
            // the join point carries all three.
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(IRequestHandler.PREPARE_REQUEST_JOIN_POINT, iRequestHandler, iRequestHandler, new Object[]{lifecycleOwner, iRequestApi, request}));
        }
        // The request is returned unchanged, and nothing is added to it.
        return request;
    }
}
