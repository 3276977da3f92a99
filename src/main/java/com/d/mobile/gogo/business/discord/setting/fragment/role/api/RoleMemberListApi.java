/*
 * Request for the members holding a role; unlike the role list requests, its start value is kept
 * as a String rather than an int.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class RoleMemberListApi implements IRequestApi {

    public String roleId;
    public String start;

    public RoleMemberListApi(String roleId, String start) {
        this.roleId = roleId;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/discord/role/member/index";
    }
}
