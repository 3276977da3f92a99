package com.d.mobile.gogo.business.im.entity;

import com.d.mobile.gogo.business.user.SimpleUserInfo;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ChatWithData implements Serializable {

    /**
     *ChatIntroActivity.CHAT_TYPE_IM_RECEIVE无需回复人的消息
     *ChatIntroActivity.CHAT_TYPE_IM_NO_MATE对方与你不是好友关系
     *ChatIntroActivity.CHAT_TYPE_GROUP
     */
    private int chatType=0;

    /**
     * 聊天人的资料 需要先获取接口
     */
    private SimpleUserInfo userInfo;

    /**
     * 本地使用
     * 未读条数
     */
    private int unReadCount;

    /**
     * 原始选择状态
     */
    private boolean originSelect;

    /**
     * 聊天跳转来源标识
     */
    private IMBusinessExtra businessExtra = IMBusinessExtra.singleChat;

    /**
     * 是否发送push
     */
    private boolean unSendPush;

    public boolean isUnSendPush() {
        return unSendPush;
    }

    public void setUnSendPush(boolean unSendPush) {
        this.unSendPush = unSendPush;
    }

    private boolean needUpdate;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    private String discordId;

    public ChatWithData(int chatType, int unReadCount, SimpleUserInfo userInfo, IMBusinessExtra businessExtra) {
        this.chatType = chatType;
        this.unReadCount = unReadCount;
        this.userInfo = userInfo;
        this.businessExtra = businessExtra;
    }

    public ChatWithData(int chatType, int unReadCount, SimpleUserInfo userInfo, String discordId) {
        this.chatType = chatType;
        this.unReadCount = unReadCount;
        this.userInfo = userInfo;
        this.discordId = discordId;
    }

    public String chatWith() {
        return userInfo == null ? "" : userInfo.getUid();
    }

    public String getExtraTag() {
        return businessExtra.name();
    }
}
