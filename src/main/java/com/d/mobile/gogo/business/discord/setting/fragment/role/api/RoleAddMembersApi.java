/*
 * Builds the request for adding members to a role by turning a list of member infos into one
 * comma-separated string of their uids.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.api;

import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import java.util.List;

public class RoleAddMembersApi implements IRequestApi {

    public String roleId;
    public String remoteIds;

    public RoleAddMembersApi(String roleId, List<DiscordMemberListEntity.DiscordUserInfo> remoteIds) {
        this.roleId = roleId;
        StringBuilder sb = new StringBuilder();
        // Each uid is followed by a comma, so uids 11 and 22 give "11,22," before the trim below;
        // an empty list leaves the string empty.
        for (DiscordMemberListEntity.DiscordUserInfo item : remoteIds) {
            sb.append(item.getUid()).append(",");
        }
        // drop the trailing separator
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        this.remoteIds = sb.toString();
    }

    @Override
    public String getApi() {
        return "v1/discord/role/member/add";
    }
}
