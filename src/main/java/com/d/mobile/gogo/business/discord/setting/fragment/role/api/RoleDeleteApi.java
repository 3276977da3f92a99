/*
 * Request object for removing the role with the given id; it holds only that id and the endpoint
 * path.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class RoleDeleteApi implements IRequestApi {
    public String roleId;

    public RoleDeleteApi(String roleId) {
        this.roleId = roleId;
    }

    @Override
    public String getApi() {
        return "v1/discord/role/remove";
    }
}
