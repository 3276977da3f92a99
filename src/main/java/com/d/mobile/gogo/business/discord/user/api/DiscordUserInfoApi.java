/*
 * Describes a request for a member's information keyed by discordId and remoteId; getApi supplies
 * the endpoint path, and the builder or all-args constructor fills both fields.
 */
package com.d.mobile.gogo.business.discord.user.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class DiscordUserInfoApi implements IRequestApi {

    public String discordId;
    public String remoteId;

    //======================================================================
    //      请求定位
    //======================================================================
    @Override
    public String getApi() {
        return "v1/discord/member/info";
    }
}
