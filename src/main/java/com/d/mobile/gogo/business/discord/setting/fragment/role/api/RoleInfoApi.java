/*
 * Request for role permission data whose endpoint is chosen from whether a role id is set.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 查询身份权限数据
 */
public class RoleInfoApi implements IRequestApi {
    public String roleId;


    /**
     * 如果roleId有值，就查询该roleId的身份权限数据
     * 如果roleId为空，查询默认权限列表
     */
    public RoleInfoApi(String roleId) {
        this.roleId = roleId;
    }

    @Override
    public String getApi() {
        // This is evaluated on every call, and a null or empty id picks the default list path,
        // which is the path RolePermissionsApi also uses.
        return TextUtils.isEmpty(roleId) ? "v1/discord/role/permissions" : "v1/discord/role/info";
    }
}
