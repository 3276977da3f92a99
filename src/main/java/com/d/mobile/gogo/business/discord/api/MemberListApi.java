/*
 * Member list request for a discord channel; the constructor sets both ids and nextString, and
 * leaves count at zero.
 */
package com.d.mobile.gogo.business.discord.api;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class MemberListApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v2/discord/member/list";
	}

	public String discordId;
	public String channelId;
	public String nextString;
	public int count;

	public MemberListApi(String discordId,String channelId,String nextString ) {
		this.discordId=discordId;
		this.channelId=channelId;
		// Null or empty input is stored as an empty string, so nextString is never null after
		// construction.
		if(TextUtils.isEmpty(nextString)){
			this.nextString = "";
		}else{
			this.nextString = nextString;
		}
	}

}
