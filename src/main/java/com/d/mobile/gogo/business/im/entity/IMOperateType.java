/*
 * Defines the long-press menu actions for a chat message. Each action has a label read from string
 * resources, and only REPORT also has a text color and an icon. validValues walks every action in
 * declaration order and drops the ones that don't fit the message. It checks the message's send
 * status, whether it carries media and of which type, whether the current user sent it, how old it
 * is, and the viewer's member role from the given DiscordInfoEntity. The returned list keeps enum
 * order, so reordering the constants reorders the menu.
 */
package com.d.mobile.gogo.business.im.entity;

import com.galravan.photon.im.PhotonIMMessage;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.user.UserRelationUtils;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description:
 * 消息长按菜单
 */
public enum IMOperateType {
    /**
     * Labels are looked up once, when the enum class is first initialized, so they stay in
     * whatever language was active at that moment.
     */
    REPLY(RR.getString(R.string.text_reply)),
    RECALL(RR.getString(R.string.text_recall)),
    COPY(RR.getString(R.string.text_copy)),
    DELETE(RR.getString(R.string.text_delete)),
    SAVE_PIC(RR.getString(R.string.text_save_pic)),
    SAVE_VIDEO(RR.getString(R.string.text_save_video)),

    REPORT(RR.getString(R.string.text_report), RR.getColor(R.color.report), R.drawable.ic_report),
    ;


    /**
     * textColor and iconRes stay 0 for every constant built with the one-argument constructor.
     */
    public String content;
    public int textColor;
    public int iconRes;

    IMOperateType(String content) {
        this.content = content;
    }

    IMOperateType(String content, int textColor, int iconRes) {
        this.content = content;
        this.textColor = textColor;
        this.iconRes = iconRes;
    }


    /**
     * Hides RECALL, SAVE_PIC and REPLY while the message status is 2 or 3; every other action
     * passes this check at any status.
     */
    public static boolean checkSendStatusFailed(IMOperateType operateType, int status) {
        return (operateType == RECALL || operateType == SAVE_PIC || operateType == REPLY) && (status == 2 || status == 3);
    }

    public static List<IMOperateType> validValues(ItemFullMessageData fullMessageData, DiscordInfoEntity discordInfoEntity) {
        PhotonIMMessage imMessage = fullMessageData.getCurrentMessage();
        CustomShareMessageData customShareMessageData = fullMessageData.customShareMessageData();

        final IMOperateType[] values = values();
        // Media type comes only from the first image entry; without a non-empty first entry it
        // stays NONE, which hides both SAVE_PIC and SAVE_VIDEO.
        MediaType mediaType = MediaType.NONE;
        if (Cu.hasNonEmptyFirstItem(customShareMessageData.getImages())) {
            mediaType = customShareMessageData.getImages().get(0).getMediaType();
        }

        List<IMOperateType> valueList = Cu.newArrayListOf();

        for (IMOperateType operateType : values) {
            //发送状态失败
            boolean sendStatusFailed = checkSendStatusFailed(operateType, imMessage.status);
            if (sendStatusFailed) {
                continue;
            }
            //复制
            if (operateType == IMOperateType.COPY && Cu.hasNonEmptyFirstItem(customShareMessageData.getImages())) continue;
            //保存图片
            if (operateType == IMOperateType.SAVE_PIC && (mediaType != MediaType.GIF && mediaType != MediaType.PICTURE)) continue;
            //保存视频
            if (operateType == IMOperateType.SAVE_VIDEO && (mediaType != MediaType.VIDEO)) continue;
            //普通成员不可删除
            if (operateType == IMOperateType.DELETE && discordInfoEntity.isNormalMember()) continue;
            //举报别人消息
            if (operateType == IMOperateType.REPORT && UserRelationUtils.isCurrentUser(imMessage.from)) continue;
            //撤回自己消息
            if (operateType == IMOperateType.RECALL) {
                if (!UserRelationUtils.isCurrentUser(imMessage.from)) continue;
                // Recall is allowed only within two minutes of imMessage.time, read as
                // milliseconds: a message sent 90 000 ms ago keeps RECALL, one sent 150 000 ms ago
                // loses it.
                if (System.currentTimeMillis() - imMessage.time > TimeUnit.MINUTES.toMillis(2)) continue;
            }

            valueList.add(operateType);
        }

        return valueList;
    }


}
