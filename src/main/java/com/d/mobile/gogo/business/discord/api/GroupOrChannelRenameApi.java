/*
 * Rename request for either a group or a channel, created through Lombok's builder or all-args
 * constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class GroupOrChannelRenameApi implements IRequestApi {


	@Override
	public String getApi() {
		// A null or empty groupId selects the channel update path; any other value selects the
		// group update path.
		if (TextUtils.isEmpty(groupId))
			return "v1/discord/channel/updateChannel";
		return "v1/discord/channel/updateGroup";
	}
	public String discordId;
	public String channelId;
	public String groupId;
	public String groupName;
	public String channelName;

}
