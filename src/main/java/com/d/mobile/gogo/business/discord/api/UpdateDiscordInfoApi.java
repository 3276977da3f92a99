/*
 * Profile update request carrying title, desc and avatar for discordId, built with Lombok's
 * builder or all-args constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class UpdateDiscordInfoApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/discord/profile/update";
	}
	public String discordId;
	public String title;
	public String desc;
	public String avatar;


}
