/*
 * Request object for the discordFirstImStatus path, keyed by the circle id the constructor sets.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description: 获取圈欢迎任务状态.
 */

public class DiscordTaskStateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/im/discordFirstImStatus";
    }

    public DiscordTaskStateApi(String discordId) {
        this.discordId = discordId;
    }

    /**
     * 圈id
     */
    public String discordId;

}
