/*
 * Gives implementers a default getOkHttpClient that hands the call, with the implementer itself,
 * to RequestClientHelper. The interface also holds a static AspectJ join point describing the
 * public, parameterless execution of that method returning OkHttpClient.
 */
package com.pelrotia.zhiqiu.common.http.config;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

import okhttp3.OkHttpClient;

public interface IRequestClient {

    JoinPoint.StaticPart GET_OK_HTTP_CLIENT_JOIN_POINT = new Factory("IRequestClient.java", IRequestClient.class)
            .makeSJP("method-execution", new Factory("IRequestClient.java", IRequestClient.class)
                    .makeMethodSig(1, "getOkHttpClient", IRequestClient.class, new Class[0], new String[0], new Class[0], OkHttpClient.class), 0);

    default OkHttpClient getOkHttpClient() {
        return RequestClientHelper.getOkHttpClient(this);
    }
}
