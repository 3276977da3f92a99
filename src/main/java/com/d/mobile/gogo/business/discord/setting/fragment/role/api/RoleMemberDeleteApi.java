/*
 * Request used by RoleHelper.removeMembers to take one role from the members listed in the
 * remoteIds string, which is passed through as given.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class RoleMemberDeleteApi implements IRequestApi {
    public String roleId;
    public String remoteIds;

    public RoleMemberDeleteApi(String roleId, String remoteIds) {
        this.roleId = roleId;
        this.remoteIds = remoteIds;
    }

    @Override
    public String getApi() {
        return "v1/discord/role/member/remove";
    }
}
