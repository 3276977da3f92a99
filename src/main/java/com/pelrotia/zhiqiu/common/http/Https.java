package com.pelrotia.zhiqiu.common.http;

import androidx.lifecycle.LifecycleOwner;

import com.pelrotia.zhiqiu.common.http.request.BaseRequest;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;

/**
 * Entry point: Https.post(owner).api(api).request(callback). The answer is delivered only while
 * the owner's lifecycle is not destroyed.
 */
public final class Https {

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    public static BaseRequest createRequest(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }
}
