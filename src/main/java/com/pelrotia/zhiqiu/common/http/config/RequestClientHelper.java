/*
 * Gives an IRequestClient its OkHttpClient by running the aspect call for AbstractBox clients. It
 * then returns the client held by HttpsConfig.getInstance(), so clients that keep this default use
 * the HTTPS configuration set up there.
 */
package com.pelrotia.zhiqiu.common.http.config;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.pelrotia.zhiqiu.common.http.HttpsConfig;

import okhttp3.OkHttpClient;

import org.mp4parser.aspectj.runtime.reflect.Factory;

public final class RequestClientHelper {
    public static OkHttpClient getOkHttpClient(IRequestClient iRequestClient) {
        if (iRequestClient instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(IRequestClient.GET_OK_HTTP_CLIENT_JOIN_POINT, iRequestClient, iRequestClient));
        }
        return HttpsConfig.getInstance().getClient();
    }
}
