/*
 * Lombok accessors over one list of channels, an isRemain flag and a nextStart string.
 */
package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ChannelListEntity implements Serializable {
    private List<DiscordChannelEntity> list;
    private boolean isRemain;
    private String nextStart;
}
