/*
 * Request for the user's created discord list, paged by the start index given to the constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class MyDiscordListApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/homepage/user/createdList";
	}

	/**
	 * 起始索引
	 */
	public int start;

	public MyDiscordListApi(int start) {
		this.start = start;
	}
}
