/*
 * Request object for the channel sort path, holding a circle id and the sortResult string as
 * given; the ordering format is not checked here.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description:  频道排序.
 */
public class DiscordSortApi implements IRequestApi {

    public DiscordSortApi(String discordId, String sortResult) {
        this.discordId = discordId;
        this.sortResult = sortResult;
    }

    @Override
    public String getApi() {
        return "v1/discord/channel/sort";
    }

    public String discordId;
    public String sortResult;
}
