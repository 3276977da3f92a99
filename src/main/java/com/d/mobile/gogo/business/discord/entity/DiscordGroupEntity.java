package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A group of channels in a discord (DiscordInfoEntity.channelGroups), in display order.
 */
@Data
public class DiscordGroupEntity implements Serializable {
    private String groupId;
    private String groupName;
    private List<DiscordChannelEntity> channels = new ArrayList<>();
}
