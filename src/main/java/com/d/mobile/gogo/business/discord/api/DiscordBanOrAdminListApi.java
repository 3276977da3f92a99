/*
 * Request object that lists either muted users or admins of a circle, filtered by kw and paged
 * from start.
 */
package com.d.mobile.gogo.business.discord.api;

import com.d.mobile.gogo.business.discord.setting.helper.DiscordSettingHelper;
import com.pelrotia.zhiqiu.common.http.annotation.HttpIgnore;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

@Builder
public class DiscordBanOrAdminListApi implements IRequestApi {
    @Override
    public String getApi() {
        // DiscordSettingHelper.isTypeThree(currentType) returning true gives the muted-users path;
        // false gives the admins path.
        return DiscordSettingHelper.instance.isTypeThree(currentType) ? "v1/discord/admin/muteUsers" : "v1/discord/admin/admins";
    }
    @HttpIgnore
    private final int currentType;
    public String discordId;
    public String kw;
    public String start;

    public DiscordBanOrAdminListApi(int currentType,String discordId, String kw, String start) {
        this.currentType = currentType;
        this.discordId = discordId;
        this.kw = kw;
        this.start = start;
    }
}
