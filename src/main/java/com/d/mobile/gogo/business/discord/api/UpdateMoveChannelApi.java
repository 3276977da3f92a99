/*
 * Request for the channel move path, carrying discord, group and channel ids plus prev and next,
 * built with Lombok's builder or all-args constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class UpdateMoveChannelApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/discord/channel/moveChannel";
	}
	public String discordId;
	public String groupId;
	public String channelId;
	public String prev;
	public String next;


}
