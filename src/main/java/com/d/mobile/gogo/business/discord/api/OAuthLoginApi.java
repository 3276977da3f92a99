/*
 * Login request for the universeLogin path; the constructor takes token, source, accessCode and
 * authCode in that order, and since all four are Strings a swapped argument still compiles.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 通过 三方登录
 */
public class OAuthLoginApi implements IRequestApi {

	@Override
	public String getApi() {
		return "v1/account/index/universeLogin";
	}

	 public String token;
	 public String source;
	 public String accessCode;
     public String authCode;

	public OAuthLoginApi(String token, String source, String accessCode, String authCode) {
		this.token = token;
		this.source = source;
		this.accessCode = accessCode;
		this.authCode = authCode;
	}

}
