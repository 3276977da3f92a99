/*
 * Identifies one image message by chat, message ID, chat type and URL; Lombok adds getters, value
 * equality and toString.
 */
package com.d.mobile.gogo.business.discord.event;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class IllegalImageMsgEvent {
    // 如果是群聊则表示groupID
    public String chatWith;
    // 消息ID
    public String id;
    // 聊天类型
    public int chatType;
    // 图片地址
    public String url;
}
