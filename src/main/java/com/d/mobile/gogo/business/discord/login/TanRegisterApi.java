/*
 * Posts a login code to the endpoint named by getApi and hands the returned user info to a
 * caller's callback. The static request method builds a POST bound to the global lifecycle,
 * attaches a new instance of this class as its API description, and unwraps ResponseData on
 * success.
 */
package com.d.mobile.gogo.business.discord.login;

import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

public class TanRegisterApi implements IRequestApi {
    public String code;

    public TanRegisterApi(String code) {
        this.code = code;
    }

    /**
     * resultCallback is called only from onSucceed, so on failure the caller hears nothing;
     * passing null makes the request fire-and-forget.
     */
    public static void request(String code, Callback<SimpleUserInfo> resultCallback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new TanRegisterApi(code));
        postRequest.request(new HttpCallback<ResponseData<SimpleUserInfo>>() {
            @Override
            public void onSucceed(ResponseData<SimpleUserInfo> data) {
                if (resultCallback != null) {
                    resultCallback.onResult(data.getData());
                }
            }
        });
    }

    @Override
    public String getApi() {
        return "v1/login/tantan";
    }
}
