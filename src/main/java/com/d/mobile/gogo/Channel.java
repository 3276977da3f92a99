package com.d.mobile.gogo;

import android.text.TextUtils;

import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.business.user.api.UserProfilePageApi;
import com.d.mobile.gogo.tools.persistence.SharedPreferenceProvider;
import com.d.mobile.gogo.tools.persistence.provider.CommonUserInfoEntity;
import com.d.mobile.gogo.tools.persistence.provider.UserInfoDataProvider;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

/**
 * The signed-in account of this process: the session and user that login or register hand over,
 * kept in the user-info store (read by isLoggedIn and the IM login) and, as businessUserInfo, for
 * the request cookie and uid. Built from the store, so a user signed in before a restart stays in.
 */
public class Channel {

    public enum InitSource {
        login, register
    }

    public static class BusinessUserInfo {
        public final String uid;
        public final String sessionId;

        public BusinessUserInfo(String uid, String sessionId) {
            this.uid = uid;
            this.sessionId = sessionId;
        }

        public String getUid() {
            return uid;
        }

        public String getSessionId() {
            return sessionId;
        }
    }

    public static volatile Channel instance;

    public static Channel getInstance() {
        if (instance == null) {
            synchronized (Channel.class) {
                if (instance == null) {
                    instance = new Channel();
                }
            }
        }
        return instance;
    }

    /** Null while nobody is signed in. */
    public BusinessUserInfo businessUserInfo;

    private Channel() {
        load();
    }

    /** Reads the stored account again; after logout cleared the store this signs the process out. */
    public void load() {
        CommonUserInfoEntity login = store().getLoginUserInfo();
        SimpleUserInfo user = login.getUserInfo();
        businessUserInfo = user == null || TextUtils.isEmpty(user.getUid()) ? null
                : new BusinessUserInfo(user.getUid(), login.getToken());
    }

    public void initUser(SimpleUserInfo userInfo, String session, InitSource source) {
        CommonUserInfoEntity login = new CommonUserInfoEntity();
        login.setToken(session);
        login.setUserInfo(userInfo);
        store().setLoginUserInfo(login);
        businessUserInfo = new BusinessUserInfo(userInfo.getUid(), session);
    }

    /** Fetches the signed-in user's profile and stores it; observers of the uid get the update. */
    public void refresh() {
        if (businessUserInfo == null) {
            return;
        }
        Https.post(GlobalConfig.getLifecycle()).api(new UserProfilePageApi(businessUserInfo.getUid()))
                .request(new HttpCallback<ResponseData<SimpleUserInfo>>() {
                    @Override
                    public void onSucceed(ResponseData<SimpleUserInfo> data) {
                        if (data != null && data.getData() != null && businessUserInfo != null) {
                            store().updateUserInfo(data.getData());
                        }
                    }
                });
    }

    private static UserInfoDataProvider store() {
        return SharedPreferenceProvider.getInstance().getUserInfoProvider();
    }
}
