package com.d.mobile.gogo.business.discord.setting.mvp.view;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.subchannel.SubChannelManageFragment;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

/**
 * Role selection view; the presenter reads its whole context from here: user, fragment type,
 * discord info, discord id and channel.
 */
public interface RoleSelectView extends SimpleListPageView {
    DiscordMemberListEntity.DiscordUserInfo getUserInfo();

    SubChannelManageFragment.FragType getFragType();

    DiscordInfoEntity getDiscordInfo();
    String getDiscordId();
    DiscordChannelEntity getChannel();
}
