/*
 * Request object for joining a circle; the one-argument constructor leaves reason null, which
 * selects the direct join path.
 */
package com.d.mobile.gogo.business.discord.api;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 加入圈子
 * 申请加入圈子
 */
public class DiscordAddApi implements IRequestApi {
    @Override
    public String getApi() {
        // Any non-empty reason switches to the apply path, and an empty reason counts as no
        // reason.
        return TextUtils.isEmpty(reason) ? "v1/discord/member/join" : "v1/discord/member/apply";
    }
    /**
     * 圈id
     */
    public String discordId;
    public String reason;

    public DiscordAddApi(String discordId) {
        this.discordId = discordId;

    }

    public DiscordAddApi(String discordId, String reason) {
        this.discordId = discordId;
        this.reason = reason;
    }
}
