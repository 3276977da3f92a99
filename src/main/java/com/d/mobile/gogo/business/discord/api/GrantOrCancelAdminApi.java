/*
 * Request object that adds or removes circle admins, with remoteIds passed as a single string of
 * user ids.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpIgnore;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * 赋权 & 撤销权限 api
 */
@Builder
public class GrantOrCancelAdminApi implements IRequestApi {

    @Override
    public String getApi() {
        // isGrant true selects the add path and false the remove path; the field carries
        // @HttpIgnore and only picks the path.
        return isGrant ? "v1/discord/admin/add" : "v1/discord/admin/remove";
    }

    public GrantOrCancelAdminApi(boolean isGrant, String discordId, String remoteIds) {
        this.isGrant = isGrant;
        this.discordId = discordId;
        this.remoteIds = remoteIds;
    }

    /**
     * 是否赋予权限
     */
    @HttpIgnore
    private final boolean isGrant;
    public String discordId;
    public String remoteIds;
}
