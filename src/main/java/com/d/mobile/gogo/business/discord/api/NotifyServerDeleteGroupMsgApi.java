/*
 * Request for the delGroupMsg path, naming a message by discord, channel and message ids, with
 * type saying how it was removed.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class NotifyServerDeleteGroupMsgApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/discord/im/delGroupMsg";
	}
	public String discordId;
	public String channelId;
	public String msgId;
	/**
	 * 删除类型1 管理撤回 2, 已读 3 多选删除 4 滑动删除
	 */
	public int type;

}
