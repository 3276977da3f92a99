package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * 查询discord里面的用户  或者channel 里面的成员。
 */
@Builder
public class SearchDiscordMembersApi implements IRequestApi {

	@Override
	public String getApi() {
		return "v1/discord/member/search";
	}
	/**
	 * Discord 的Id
	 */
	public String discordId;
	/**
	 * 输入的昵称
	 */
	public String kw;
	/**
	 * 分页起始位
	 */
	public String start;
	/**
	 * 不传。按照 Discord 搜索  传 channel 按照channel 的用户列表查询 （结果中要包含 subRole 字段）
	 */
	public String source;

    /**
     * The builder calls this constructor, so its parameters must match every field in declaration
     * order. A new field needs a new parameter here.
     */
    public SearchDiscordMembersApi(String discordId, String kw, String start, String source) {
        this.discordId = discordId;
        this.kw = kw;
        this.start = start;
        this.source = source;
    }
}
