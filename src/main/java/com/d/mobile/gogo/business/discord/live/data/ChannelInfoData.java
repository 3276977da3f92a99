/*
 * Public fields carry one channel's identity, icon, type and the current user's view and send
 * permissions; @Data adds accessors.
 */
package com.d.mobile.gogo.business.discord.live.data;

import lombok.Data;

@Data
public class ChannelInfoData {
    public String    discordId;
    public String    channelId;
    public String    channelName;
    public String    icon;
    // 频道类型
    public int     channelType;
    // 是否有观看权限
    public boolean canView;
    // 是否有发文字消息的权限
    public boolean canSend;

}
