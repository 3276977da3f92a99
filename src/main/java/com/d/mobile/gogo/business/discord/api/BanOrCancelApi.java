/*
 * Request object for the mute endpoint, built through Lombok's all-args constructor or builder;
 * isMute is an int flag beside the circle and user ids.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.AllArgsConstructor;
import lombok.Builder;

//禁言 & 解禁 Api
@AllArgsConstructor
@Builder
public class BanOrCancelApi implements IRequestApi {

    @Override
    public String getApi() {
        return "v1/discord/admin/mute";
    }

    /**
     * 圈id
     */
    public String discordId;
    /**
     * 用户id
     */
    public String remoteId;
    /**
     * 是否禁言
     */
    public int isMute;
}
