package com.d.mobile.gogo.business.discord.entity;

import com.d.mobile.gogo.business.discord.home.mvp.model.ItemGroupOrChannelModel;

import lombok.Builder;

/**
 * list item -- DiscordGroup Or Channel Entity Holder
 */
public class ItemGroupOrChannelData {
    public final ItemGroupOrChannelModel.Type type;
    public final String discordId;
    /**
     * The non-final fields, so they can be changed after building; name follows a rename.
     */
    public String groupId;
    public final String channelId;
    public String name;
    public final String icon;
    /**
     * 是否可发布
     */
    public final boolean canPublish;
    /**
     * Item flags read by the list item.
     */
    public final boolean showLineSpace;

    /**
     * Builder fields left unset become null or false.
     */
    @Builder
    public ItemGroupOrChannelData(ItemGroupOrChannelModel.Type type, String discordId, String groupId, String channelId,
                                  String name, String icon, boolean canPublish, boolean showLineSpace) {
        this.type = type;
        this.discordId = discordId;
        this.groupId = groupId;
        this.channelId = channelId;
        this.name = name;
        this.icon = icon;
        this.canPublish = canPublish;
        this.showLineSpace = showLineSpace;
    }
}
