/*
 * Request object for the circle membership setting path, holding a circle id together with an
 * avatar and a nickname, all three supplied to the one constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 修改昵称or头像
 */
public class DiscordChangeNickApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/setting/membership";
    }

    /**
     * 圈id
     */
    public String discordId;
    public String avatar;
    public String nickname;

    public DiscordChangeNickApi(String discordId, String avatar, String nickname) {
        this.discordId = discordId;
        this.avatar = avatar;
        this.nickname = nickname;
    }
}
