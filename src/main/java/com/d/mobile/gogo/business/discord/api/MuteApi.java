/*
 * Single-field request: the constructor stores remoteId, the only data besides the fixed isMute
 * path.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 查看是否被禁言。
 */
public class MuteApi implements IRequestApi {

	@Override
	public String getApi() {
		return "v1/user/isMute";
	}

	public String remoteId;

	public MuteApi(String remoteId) {
		this.remoteId = remoteId;
	}

}
