/*
 * View contract that supplies the channel list presenter with the current DiscordInfoEntity.
 */
package com.d.mobile.gogo.business.discord.create.mvp.view;

import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface DiscordChannelListView extends BaseView {
    DiscordInfoEntity getDiscordInfo();
}
