/*
 * Carries the group list after a drag; the constructor leaves groups null until the public field
 * is set.
 */
package com.d.mobile.gogo.business.discord.event;

import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;

import java.util.List;

import lombok.Getter;

/**
 * Discord分组里拖拽频道结束
 */
@Getter
public class DragChannelCompleteEvent {
    public List<DiscordGroupEntity> groups;

    public DragChannelCompleteEvent() {
    }
}
