/*
 * Request that sets a discord's channel IM notify option; openChannelImNotify is a String, not a
 * boolean or int.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class NotifySettingApi implements IRequestApi {

	@Override
	public String getApi() {
		return "v1/discord/setting/openChannelImNotify";
	}
	public String discordId;
	public String openChannelImNotify;

}
