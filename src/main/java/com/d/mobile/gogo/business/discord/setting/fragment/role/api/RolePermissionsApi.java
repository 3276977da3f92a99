/*
 * Field-less request for the default permission list, on the same path RoleInfoApi uses when it
 * has no role id.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class RolePermissionsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/role/permissions";
    }
}
