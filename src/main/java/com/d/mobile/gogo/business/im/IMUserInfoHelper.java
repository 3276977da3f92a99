package com.d.mobile.gogo.business.im;

import android.text.TextUtils;

import com.d.mobile.gogo.business.im.api.IMUserInfoApi;
import com.d.mobile.gogo.business.im.entity.ChatWithData;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.tools.persistence.SharedPreferenceProvider;
import com.d.mobile.gogo.tools.persistence.provider.IMChatDataProvider;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

/**
 * The chat peers' profiles: kept as ChatWithData in the IM preferences (by uid, or uid_discordId
 * within a discord) and fetched from v1/im/index/simpleProfile when missing.
 */
public class IMUserInfoHelper {

    private static final IMUserInfoHelper instance = new IMUserInfoHelper();

    public static IMUserInfoHelper getInstance() {
        return instance;
    }

    private static IMChatDataProvider provider() {
        return SharedPreferenceProvider.getInstance().getImChatProvider();
    }

    public ChatWithData getChatWithData(String discordId, String uid) {
        return provider().getChatWithData(TextUtils.isEmpty(discordId) ? uid : uid + "_" + discordId);
    }

    public void saveChatWithData(ChatWithData data) {
        provider().putChatWithData(data);
    }

    /**
     * The kept profile, or the server's when none is kept (or it is marked for update).
     */
    public void getUserInfo(int chatType, String uid, String discordId, Callback<SimpleUserInfo> callback) {
        ChatWithData kept = getChatWithData(discordId, uid);
        if (kept != null && kept.getUserInfo() != null && !kept.isNeedUpdate()) {
            callback.onResult(kept.getUserInfo());
            return;
        }
        fetchUserInfo(true, chatType, uid, discordId, callback);
    }

    /**
     * Online: the server's profile, kept for next time (the kept one if the request fails);
     * offline: the kept one. Either may be null.
     */
    public void fetchUserInfo(boolean online, int chatType, String uid, String discordId, Callback<SimpleUserInfo> callback) {
        ChatWithData kept = getChatWithData(discordId, uid);
        SimpleUserInfo keptInfo = kept == null ? null : kept.getUserInfo();
        if (!online) {
            callback.onResult(keptInfo);
            return;
        }
        Https.post(GlobalConfig.getLifecycle()).api(new IMUserInfoApi(uid))
                .request(new HttpCallback<ResponseData<SimpleUserInfo>>(true) {
                    @Override
                    public void onSucceed(ResponseData<SimpleUserInfo> result) {
                        saveChatWithData(new ChatWithData(chatType, 0, result.getData(), discordId));
                        callback.onResult(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.onResult(keptInfo);
                    }
                });
    }
}
