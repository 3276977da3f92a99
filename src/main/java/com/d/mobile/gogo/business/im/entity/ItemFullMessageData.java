/*
 * Bundles one message for display: sender info, the current PhotonIMMessage, the previous message
 * and the source of the message. customShareMessageData() turns the current message's body into a
 * CustomShareMessageData, which IMOperateType.validValues reads to decide which menu actions to
 * offer.
 */
package com.d.mobile.gogo.business.im.entity;

import android.text.TextUtils;
import android.util.Log;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.d.mobile.gogo.business.im.event.ReceiveItemMessageEvent;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.ToString;

/**
 * 最终使用的一条消息的所有属性
 */
@Data
@ToString
public class ItemFullMessageData implements Serializable {

    public ItemFullMessageData(SimpleUserInfo userInfo, PhotonIMMessage currentMessage, PhotonIMMessage lastMessage) {
        this.userInfo = userInfo;
        this.currentMessage = currentMessage;
        this.lastMessage = lastMessage;
    }

    private SimpleUserInfo userInfo;

    private PhotonIMMessage currentMessage;

    private PhotonIMMessage lastMessage;

    private ReceiveItemMessageEvent.Source source;

    /**
     * TextBody --> msg,没有进行格式化
     */
    public CustomShareMessageData customShareMessageData() {

        String msgBody;
        // Text bodies are wrapped as plain content, without JSON parsing and without merging
        // extra.
        if (currentMessage.body instanceof PhotonIMTextBody) {

            msgBody = ((PhotonIMTextBody) currentMessage.body).content;
            CustomShareMessageData shareMessageData = new CustomShareMessageData();
            shareMessageData.setContent(msgBody);
            return shareMessageData;
        } else {
            // Any non-text body must be a PhotonIMCustomBody, otherwise the cast throws
            // ClassCastException outside the try. Its bytes are decoded with the platform default
            // charset.
            msgBody = new String(((PhotonIMCustomBody) currentMessage.body).data);
        }

        // An empty payload yields an empty object instead of being parsed.
        if (TextUtils.isEmpty(msgBody)) return new CustomShareMessageData();

        try {
            CustomShareMessageData imMessageData = GsonUtils.fromJson(msgBody, CustomShareMessageData.class);
            // 合并消息的 extra
            if (null != currentMessage.extra) {

                // With no parsed extra, the message extra is copied into a new map. Otherwise it
                // is merged in with putAll, where message keys replace parsed keys of the same
                // name.
                if (imMessageData.getExtra() == null) {

                    Map<String, Object> extra = new HashMap<>();
                    for (String key : currentMessage.extra.keySet()) {

                        extra.put(key, currentMessage.extra.get(key));
                    }
                    imMessageData.setExtra(extra);
                } else {

                    imMessageData.getExtra().putAll(currentMessage.extra);
                }
            }
            return imMessageData;
        } catch (Exception e) {
            // A failure while parsing or merging is logged with the raw payload, and an empty
            // object is returned instead.
            e.printStackTrace();
            Log.e("IMMessage", "error data : " + msgBody);
            return new CustomShareMessageData();
        }
    }

}
