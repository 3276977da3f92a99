/*
 * Request object that asks, by share code, whether the user is a circle member.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class DiscordJoinedApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v2/share/code/isDiscordMember";
    }

    public DiscordJoinedApi(String code) {
        this.code = code;
    }

    public String code;

}
