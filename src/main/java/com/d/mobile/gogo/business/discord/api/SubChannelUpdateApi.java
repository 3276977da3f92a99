/*
 * Copies a channel entity's settings into flat fields for the channel update path, all of them
 * taken in the constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 子频道修改信息  所有字段都可以
 */
public class SubChannelUpdateApi implements IRequestApi {


	@Override
	public String getApi() {
		return "v1/discord/channel/update";
	}

	public String channelName;
	public String channelId;
	public String groupId;
	public String icon;
	public int viewType;
	/**
	 * 后台的类型字段。 需要服务器转化
	 */
	public String viewRoles;
	public int sendType;
	public String sendRoles;

	/**
	 * @param entity 频道信息，不能为空
	 */
	public SubChannelUpdateApi(DiscordChannelEntity entity) {
		// Each value is read from the entity once at this point, so later changes to the entity do
		// not reach the request, and a null entity throws NullPointerException.
		this.channelId = entity.getChannelId();
		this.channelName = entity.getChannelName();
		this.groupId = entity.getGroupId();
		this.icon = entity.getIcon();
		this.viewType = entity.getViewType();
		this.viewRoles = entity.getSeverViewRoles();
		this.sendType = entity.getSendType();
		this.sendRoles = entity.getServerSendRoles();
	}

}
