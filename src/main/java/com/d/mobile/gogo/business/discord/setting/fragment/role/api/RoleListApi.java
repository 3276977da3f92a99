/*
 * Request for a discord's roles from the given start value; it differs from RoleListNoCreatorApi
 * only in the endpoint path.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class RoleListApi implements IRequestApi {

    public String discordId;
    public int start;

    public RoleListApi(String discordId, int start) {
        this.discordId = discordId;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/discord/role/index";
    }
}
