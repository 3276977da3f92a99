package com.d.mobile.gogo.business.im.entity;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMSession;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.entity.ChatNoticeType;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordInviteModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordNoticeModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordRobotRoleModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordRobotSignModel;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.model.ItemCustomServerMsgStyle2Model;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.model.ItemCustomServerMsgStyle3Model;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.model.ItemCustomServerMsgStyleModel;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.tools.AppTool;
import com.pelrotia.zhiqiu.common.utils.RR;

/**
 * 自定义  IM 类型
 */
public enum CustomMessageType {
    CUSTOM_MESSAGE_PROFILE(1001) {
    },//profile
    CUSTOM_MESSAGE_FEED(1002) {
    },//动态
    CUSTOM_MESSAGE_STYLE_1(1003) {
        @Override
        public BaseItemMessageModel<?, ?> generateItemCustomModel(ItemFullMessageData data, boolean showReceiveLayout, BaseIMChatMsgPresenter presenter) {
            String timeStaffK = presenter.getShowChatTimestamp(data.getCurrentMessage(), data.getLastMessage());
            ItemCustomServerMsgStyleModel customServerMsgStyleModel = new ItemCustomServerMsgStyleModel(showReceiveLayout, data, timeStaffK);
            customServerMsgStyleModel.setPresenter(presenter);
            return customServerMsgStyleModel;
        }
    },//单/双群类型
    CUSTOM_MESSAGE_STYLE_2(1004) {
        @Override
        public BaseItemMessageModel<?, ?> generateItemCustomModel(ItemFullMessageData data, boolean showReceiveLayout, BaseIMChatMsgPresenter presenter) {
            ItemCustomServerMsgStyle2Model itemCustomServerMsgStyle2Model =
                    new ItemCustomServerMsgStyle2Model(data, data.customShareMessageData().getData());
            itemCustomServerMsgStyle2Model.setPresenter(presenter);
            return itemCustomServerMsgStyle2Model;
        }
    },
    CUSTOM_MESSAGE_STYLE_3(1005) {
        @Override
        public BaseItemMessageModel<?, ?> generateItemCustomModel(ItemFullMessageData data, boolean showReceiveLayout,
                                                                  BaseIMChatMsgPresenter presenter) {
            ItemCustomServerMsgStyle3Model itemCustomServerMsgStyle3Model = new ItemCustomServerMsgStyle3Model(data,
                    data.customShareMessageData().getData());
            itemCustomServerMsgStyle3Model.setPresenter(presenter);
            return itemCustomServerMsgStyle3Model;
        }
    },//灵感广场点赞通知
    CUSTOM_MESSAGE_DISCORD_SHARE(1016) {
        @Override
        public BaseItemMessageModel<?, ?> generateItemCustomModel(ItemFullMessageData data,
                                                                  boolean showReceiveLayout, BaseIMChatMsgPresenter presenter) {
            return (BaseItemMessageModel<?, ?>) new IMChatDiscordInviteModel(data).setPresenter(presenter);
        }
    },
    CUSTOM_MESSAGE_DISCORD(1017) {
        @Override
        public BaseItemMessageModel<?, ?> generateItemCustomModel(ItemFullMessageData data,
                                                                  boolean showReceiveLayout, BaseIMChatMsgPresenter presenter) {
            CustomShareMessageData shareData = data.customShareMessageData();
            if (TextUtils.equals(shareData.getType(), "c001")) {
                return (BaseItemMessageModel<?, ?>) new IMChatDiscordRobotRoleModel(data, shareData).setPresenter(presenter);
            }
            return (BaseItemMessageModel<?, ?>) new IMChatDiscordModel(data, shareData).setPresenter(presenter);
        }
    },//Discord系列
    CUSTOM_MESSAGE_DISCORD_TASK(1018) {
    },//Discord任务
    CUSTOM_MESSAGE_STUDY_RECORD(1019) {
    },//学习记录
    CUSTOM_MESSAGE_AUDIO_ONLINE_COUNT(2000),//房间在线人数
    CUSTOM_FEED(2001),//打招呼 对应 招呼部分

    CUSTOM_FORBIDDEN_WORLDS(2012),//禁言 的 自定义  IM 类型 暂时弃用
    CUSTOM_USER_LEAVE(2013),//拉黑 的 自定义  IM 类型
    CUSTOM_MESSAGE_AUDIO_MICRO_REQUEST(3000),// 申请上麦
    CUSTOM_MESSAGE_AUDIO_MICRO_UPDATE(3001),//  麦位状态更新
    CUSTOM_MESSAGE_AUDIO_HOST_UPDATE(3002),//  房主变更
    CUSTOM_MESSAGE_AUDIO_ROOM_JOIN(3003),//   房间人员变更
    CUSTOM_MESSAGE_AUDIO_ROOM_DENY_APPLY(3004),//  拒绝上麦
    CUSTOM_MESSAGE_AUDIO_ROOM_KICK_OUT(3005),//   踢出房间
    P2P_UPDATE(4000),//   双人音频更新状态
    ILLEGAL_IMAGE(4004),//   图片违规
    DISCORD_BAN_MSG(5010),
    DISCORD_KICK_OUT_MSG(5011),
    DELETE_ILLEGAL_GROUP_MSG(5012),
    DISCORD_COMPLETE_INVITE(5013),
    DISCORD_DELETE_CHANNEL(5014),
    DISCORD_JOIN_CHANNEL(5015) {
        @Override
        public BaseItemMessageModel<?, ?> generateItemCustomModel(ItemFullMessageData data,
                                                                  boolean showReceiveLayout, BaseIMChatMsgPresenter presenter) {
            CustomShareMessageData shareData = data.customShareMessageData();
            return (BaseItemMessageModel<?, ?>) new IMChatDiscordNoticeModel(data.getCurrentMessage(),
                    shareData.getData().getNotice(), ChatNoticeType.joinChannel).setPresenter(presenter);
        }
    },
    DISCORD_CHANNEL_SIGN(5016) {//频道每日自动签到
        @Override
        public BaseItemMessageModel<?, ?> generateItemCustomModel(ItemFullMessageData data,
                                                                  boolean showReceiveLayout, BaseIMChatMsgPresenter presenter) {
            return (BaseItemMessageModel<?, ?>) new IMChatDiscordRobotSignModel(data, data.customShareMessageData().getData()).setPresenter(presenter);
        }
    };

    private final int typeValue;

    CustomMessageType(int typeValue) {
        this.typeValue = typeValue;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public static CustomMessageType get(int typeValue) {
        final CustomMessageType[] items = values();
        for (final CustomMessageType item : items) {
            if (item.typeValue == typeValue) {
                return item;
            }
        }
        return null;
    }

    public BaseItemMessageModel<?, ?> generateItemCustomModel(ItemFullMessageData data, boolean showReceiveLayout,
                                                              BaseIMChatMsgPresenter presenter) {// 新增自定义消息时 在这里 解析成Item
        return null;
    }

    public String getCustomTip(PhotonIMSession currentSession) {
        return RR.getString(AppTool.isReservedWord(currentSession.lastMsgFr)
                ? R.string.text_default_last_message_tip : R.string.text_im_tip);
    }

    public boolean isLastMsgReceive(PhotonIMSession currentSession) {
        return !TextUtils.equals(currentSession.lastMsgFr, AppTool.getUserId());
    }

}
