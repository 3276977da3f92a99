/*
 * Describes a group-removal request: getApi supplies the endpoint path and groupId names the
 * group.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 删除一个分组
 */
public class GroupDeleteApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/discord/group/remove";
	}
	public String groupId;

	public GroupDeleteApi(String groupId) {
		this.groupId = groupId;
	}


}
