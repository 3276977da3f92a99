/*
 * Carries a role id with its new name, description, color and permission int for the role update
 * call.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * With this class-level builder, build() calls the explicit constructor with the fields in
 * declaration order, so the parameter order must keep matching the fields.
 */
@Builder
public class RoleUpdateApi implements IRequestApi {

    public String roleId;
    public String roleName;
    public String desc;
    public String color;
    public int permissions;

    public RoleUpdateApi(String roleId, String roleName, String desc, String color, int permissions) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.desc = desc;
        this.color = color;
        this.permissions = permissions;
    }

    @Override
    public String getApi() {
        return "v1/discord/role/update";
    }
}
