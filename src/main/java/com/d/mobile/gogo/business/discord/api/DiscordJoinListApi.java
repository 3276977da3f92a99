/*
 * Request object for the share list of joined circles, paged by the cursor start given to the
 * constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description: 已加入的圈列表.
 */

public class DiscordJoinListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/share/chatDiscord";
    }

    public DiscordJoinListApi(String start) {
        this.start = start;
    }

    /**
     * 游标点
     */
    public String start;

}
