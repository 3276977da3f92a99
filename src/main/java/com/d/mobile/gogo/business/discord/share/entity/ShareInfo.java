/*
 * Share texts, icon URL and web_url for one shared item, with Lombok generating getters, setters,
 * equals and toString; WeChatClient reads title, desc, icon and web_url.
 */
package com.d.mobile.gogo.business.discord.share.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class ShareInfo {
    /**
     * 样例
     * {
     * "default_text":"分享一个好笑的tag,为你的聊天增添欢乐吧！",
     * "title":"快去看好笑的表情包",
     * "content":"分享一个好笑的tag,为你的聊天增添欢乐吧！",
     * "desc":"分享一个好笑的tag,为你的聊天增添欢乐吧！",
     * "icon":"...",
     * "web_url":"..."
     * }
     */
    private String default_text;
    private String title;
    private String content;
    private String desc;
    private String icon;
    private String web_url;
    private String code;
}
