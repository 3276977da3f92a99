/*
 * Carries the name, description, permission int and color for creating a role in a discord, along
 * with the endpoint path for that call.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

public class RoleCreateApi implements IRequestApi {
    public String discordId;
    public String roleName;
    public String desc;
    public int permissions;
    public String color;

    /**
     * The builder is generated from this constructor's parameters, so builder fields left unset
     * arrive as null, or as 0 for permissions.
     */
    @Builder
    public RoleCreateApi(String discordId, String roleName, String desc, int permissions, String color) {
        this.discordId = discordId;
        this.roleName = roleName;
        this.desc = desc;
        this.permissions = permissions;
        this.color = color;
    }

    @Override
    public String getApi() {
        return "v1/discord/role/create";
    }
}
