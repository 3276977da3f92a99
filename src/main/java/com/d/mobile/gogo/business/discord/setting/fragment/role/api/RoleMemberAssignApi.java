/*
 * Request used by RoleHelper.assignRoles to give one member, identified by remoteId within a
 * discord, the roles in the roleIds string, which is passed through as given.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class RoleMemberAssignApi implements IRequestApi {
    public String discordId;
    public String remoteId;
    public String roleIds;

    public RoleMemberAssignApi(String discordId, String remoteId, String roleIds) {
        this.discordId = discordId;
        this.remoteId = remoteId;
        this.roleIds = roleIds;
    }

    @Override
    public String getApi() {
        return "v1/discord/role/member/assign";
    }
}
