/*
 * Keeps one shared instance that posts user feedback text through FeedbackApi, with the request
 * bound to the given lifecycle owner. Only onSucceed is overridden, so the callback runs only on
 * success and receives the response's data.
 */
package com.d.mobile.gogo.business.user;

import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.business.user.api.FeedbackApi;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;

public class SettingHelper {
    public static final SettingHelper INSTANCE = new SettingHelper();

    public static SettingHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The callback gets result.getData(), which may be whatever the server returned, including
     * null.
     */
    public void sendFeedback(LifecycleOwner owner, String feedback, Callback<Object> callback) {
        PostRequest req = Https.post(owner);
        req.api(new FeedbackApi(feedback));
        req.request(new HttpCallback<ResponseData<Object>>() {
            @Override
            public void onSucceed(ResponseData<Object> result) {
                callback.onResult(result.getData());
            }
        });
    }
}
