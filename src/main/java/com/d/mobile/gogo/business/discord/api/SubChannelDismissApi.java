/*
 * Request for the channel remove path; the channelId given to the constructor is its only data.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 删除一个子频道  .
 */
public class SubChannelDismissApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/discord/channel/remove";
	}

	public String channelId;

	public SubChannelDismissApi(String channelId) {
		this.channelId = channelId;
	}
}
