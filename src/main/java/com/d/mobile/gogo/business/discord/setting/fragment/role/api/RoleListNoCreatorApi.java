/*
 * Has the same fields as RoleListApi, a discord id and an int start, but goes to the
 * indexNoCreator path, so callers choose the list variant by the class they build.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class RoleListNoCreatorApi implements IRequestApi {

    public String discordId;
    public int start;

    public RoleListNoCreatorApi(String discordId, int start) {
        this.discordId = discordId;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/discord/role/indexNoCreator";
    }
}
