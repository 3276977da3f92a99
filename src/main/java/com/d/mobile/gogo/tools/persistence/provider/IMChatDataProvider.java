/*
 * Caches IM data in sp_im_data. This covers the chat token, per-conversation chat data, the last
 * message text per uid, per-discord-session unread data, a history-update flag and system
 * interaction data. loadData reads each key and also hands the unread map to
 * IMMessageUtils.unreadMap, substituting an empty map if none was read. Each saving method ends in
 * persistAll, which serializes every field again, so changes made elsewhere to the shared unread
 * map are stored by the next persistAll.
 */
package com.d.mobile.gogo.tools.persistence.provider;

import android.content.Context;
import android.text.TextUtils;

import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.business.im.entity.ChatWithData;
import com.d.mobile.gogo.business.im.entity.InteractiveData;
import com.d.mobile.gogo.business.im.entity.UnreadData;
import com.d.utils.Cu;
import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.sp.AbstractDataProvider;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMChatDataProvider extends AbstractDataProvider {

    //IM的Token
    public String imChatToken;
    //当前与每一个 chatWith + discordId 的IM聊天信息，Map<chatWith_discordId,聊天数据>
    //如果 discordId 为空，就持有 Map<chatWith,聊天数据>
    public Map<String, ChatWithData> chatWithDataList;

    //每个 discord 会话的未读数据，缓存在本地
    public ConcurrentHashMap<IMMessageUtils.DiscordSession, UnreadData> chatDiscordDataList;

    //上次聊天的消息内容
    public Map<String, String> lastMsgContent;

    //是否需要更新IM Info
    public boolean shouldUpdateHistoryExtra;

    //系统互动消息缓存
    public InteractiveData systemNotifyData;

    public IMChatDataProvider(Context context) {
        super(context, "sp_im_data");
    }

    @Override
    public void loadData() {
        imChatToken = preferences.getString("key_im_chat_token", "");
        chatWithDataList = getJson("key_chat_with_data_list", new TypeToken<Map<String, ChatWithData>>() {
        }.getType());
        lastMsgContent = getJson("key_last_msg_content", new TypeToken<Map<String, String>>() {
        }.getType());
        // A missing key defaults to true, so a fresh install reads the update flag as set.
        shouldUpdateHistoryExtra = preferences.getBoolean("key_should_update_history_extra", true);
        systemNotifyData = GsonUtils.fromJson(preferences.getString("key_system_notify_data", ""), InteractiveData.class);
        // A parse failure is swallowed, and the field keeps whatever value it held before.
        try {
            chatDiscordDataList = GsonUtils.getGson().fromJson(preferences.getString("key_chat_discord_data_list", "[]"),
                    new TypeToken<ConcurrentHashMap<IMMessageUtils.DiscordSession, UnreadData>>() {
                    }.getType());
        } catch (Exception ignore) {
        }

        //防止空指针
        IMMessageUtils.unreadMap = chatDiscordDataList == null ? new ConcurrentHashMap<>() : chatDiscordDataList;
    }

    public void persistAll() {
        putString("key_im_chat_token", imChatToken);
        putJson("key_chat_with_data_list", chatWithDataList);
        putString("key_chat_discord_data_list", GsonUtils.toJson(chatDiscordDataList));
        putJson("key_last_msg_content", lastMsgContent);
        putBoolean("key_should_update_history_extra", shouldUpdateHistoryExtra);
        putString("key_system_notify_data", GsonUtils.toJson(systemNotifyData));
    }

    public void putChatWithData(ChatWithData data) {
        // Conversations without a chatWith value are ignored.
        if (TextUtils.isEmpty(data.chatWith())) {
            return;
        }

        String uid = data.chatWith();
        String discordId = data.getDiscordId();

        if (!TextUtils.isEmpty(discordId)) {
            // The key joins the two ids. Chat partner u1 in discord d9 is stored as u1_d9, and
            // with an empty discord id as plain u1, so lookups through getChatWithData must build
            // the same key.
            uid = uid + "_" + discordId;
        }

        chatWithDataList.put(uid, data);
        persistAll();
    }

    public void putLastMsgContent(String uid, String content) {
        lastMsgContent.put(uid, content);
        persistAll();
    }

    public ChatWithData getChatWithData(String uid) {
        if (!Cu.isMapNotEmpty(chatWithDataList)) {
            return null;
        }

        return chatWithDataList.get(uid);
    }

    public Map<String, ChatWithData> getChatWithDataList() {
        return chatWithDataList;
    }

    public String getImChatToken() {
        return imChatToken;
    }

    public String getLastMsgContent(String uid) {
        return Cu.nullToEmptyMap(lastMsgContent).get(uid);
    }

    public InteractiveData getSystemNotifyData() {
        return systemNotifyData;
    }

    public boolean shouldUpdateHistoryExtra() {
        return shouldUpdateHistoryExtra;
    }


    /*
    【set data】
     */

    public void setChatDiscordDataList(ConcurrentHashMap<IMMessageUtils.DiscordSession, UnreadData> chatDiscordDataList) {
        // Only the field is replaced; IMMessageUtils.unreadMap is not reassigned here and keeps
        // pointing at the map it held before.
        this.chatDiscordDataList = chatDiscordDataList;
        persistAll();
    }

    public void setImChatToken(String imChatToken) {
        this.imChatToken = imChatToken;
        persistAll();
    }

    public void setSystemNotifyData(InteractiveData systemNotifyData) {
        this.systemNotifyData = systemNotifyData;
        persistAll();
    }

    public void setShouldUpdateHistoryExtra(boolean shouldUpdateHistoryExtra) {
        this.shouldUpdateHistoryExtra = shouldUpdateHistoryExtra;
        persistAll();
    }
}
