/*
 * Request that changes a discord's join type, built with Lombok's builder or all-args constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class ModifyJoinTypeApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/discord/setting/joinType";
	}

	public String discordId;
	/**
	 * 0 任何人 1 需要审核
	 */
	public int joinType;


}
