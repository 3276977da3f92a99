/*
 * Maps each third-party login channel to its server endpoint and sends the login exchange. Both
 * constants implement checkRegister by calling doLogin with themselves, so they differ only in the
 * path loginApi returns. doLogin posts a ThirdSDKLoginApi request and reports through a Callback2:
 * true after saving the returned token and user info, false otherwise, with a ThirdSDKLoginEntity
 * attached only in one server error case.
 */
package com.d.mobile.gogo.business.discord.share.entity;

import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.business.discord.share.api.ThirdSDKLoginApi;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.persistence.provider.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.exception.ResultException;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;

public enum ThirdLoginChanelType {
    WECHAT_LOGIN {
        @Override
        public String loginApi() {
            return "v1/account/login/wxLogin";
        }

        @Override
        public void checkRegister(FragmentActivity activity, String code, String openId, String accessToken, Callback2<Boolean, ThirdSDKLoginEntity> callback) {
            doLogin(this, activity, code, openId, accessToken, callback);
        }

    },
    QQ_LOGIN {
        @Override
        public String loginApi() {
            return "v1/account/login/qqLogin";
        }

        @Override
        public void checkRegister(FragmentActivity activity, String code, String openId, String accessToken, Callback2<Boolean, ThirdSDKLoginEntity> callback) {
            doLogin(this, activity, code, openId, accessToken, callback);
        }
    };

    public abstract String loginApi();

    public abstract void checkRegister(FragmentActivity activity, String code, String openId, String accessToken, Callback2<Boolean, ThirdSDKLoginEntity> callback);

    /**
     * type is a separate parameter, but both constants pass this, so from them it equals the
     * receiver.
     */
    public void doLogin(ThirdLoginChanelType type, FragmentActivity activity, String code, String openId, String accessToken, Callback2<Boolean, ThirdSDKLoginEntity> callback) {
        PostRequest request = Https.post(activity);
        request.api(new ThirdSDKLoginApi(type, code, openId, accessToken));
        request.request(new HttpCallback<ResponseData<ThirdSDKLoginEntity>>(true) {
            @Override
            public void onSucceed(ResponseData<ThirdSDKLoginEntity> data) {
                // The token and user info are stored as the logged-in user before the callback, so
                // a true result means the session is already saved.
                CommonUserInfoEntity userAuthEntity = new CommonUserInfoEntity();
                userAuthEntity.setToken(data.getData().getToken());
                userAuthEntity.setUserInfo(data.getData().getUserInfo());
                AppTool.getPreferenceProvider().getUserInfoProvider().setLoginUserInfo(userAuthEntity);
                callback.onResult(true, null);
            }

            @Override
            public void onFail(Exception e) {
                // Calls the base handler first; each branch below then reports false exactly once.
                super.onFail(e);
                if (e instanceof ResultException) {
                    ResponseData data = (ResponseData) ((ResultException) e).getData();
                    // Only error code 40202 with a ThirdSDKLoginEntity payload passes that entity
                    // on; any other code, payload or exception type gives null.
                    if (data.getErrorCode() == 40202 && data.getData() instanceof ThirdSDKLoginEntity) {
                        callback.onResult(false, (ThirdSDKLoginEntity) data.getData());
                    } else {
                        callback.onResult(false, null);
                    }
                } else {
                    callback.onResult(false, null);
                }
            }
        });
    }
}
