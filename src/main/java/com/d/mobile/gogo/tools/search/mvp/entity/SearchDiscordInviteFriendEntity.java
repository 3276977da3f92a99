/*
 * Serializable page of invite-friend search results, where each item is a Gson linked map from a
 * string key to a list of discord users, plus a string paging cursor.
 */
package com.d.mobile.gogo.tools.search.mvp.entity;

import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SearchDiscordInviteFriendEntity implements Serializable {

    private boolean isRemain;
    private String nextStart;
    private List<LinkedTreeMap<String, List<DiscordMemberListEntity.DiscordUserInfo>>> list;

}
