/*
 * Request for the user mute path carrying remoteId and an int isMute, built with Lombok's builder
 * or all-args constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class MuteUserApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/user/mute";
	}

	public String remoteId;
	public int isMute;
}
