/*
 * Group rename request: getApi gives the update path, and the constructor sets the group id
 * together with its new name.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 1. 对分组(sub_channel_group)名的修改。
 */
public class GroupUpdateApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/discord/group/update";
	}
	public String groupId;

	public String groupName;

	public GroupUpdateApi(String groupId, String groupName) {
		this.groupId = groupId;
		this.groupName = groupName;
	}

}
