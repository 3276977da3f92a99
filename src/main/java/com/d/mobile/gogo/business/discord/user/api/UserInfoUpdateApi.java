/*
 * Copies the editable profile fields and the two permission flags of a SimpleUserInfo into a
 * request whose getApi names the update endpoint; @Data adds accessors so single fields can be
 * changed before sending.
 */
package com.d.mobile.gogo.business.discord.user.api;

import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Data;

@Data
public class UserInfoUpdateApi implements IRequestApi {

	/** 昵称 */
	public String nickname;
	/** 头像 */
	public String avatar;
	/** 生日 */
	public String birthday;
	/** 地区 */
	public String location;
	/** 性别 */
	public String gender;

	/** 允许个人私信 */
	public int allowPrivateMsg;
	/** 允许个人推送 */
	public int allowPush;

	/**
	 * info must be non-null; the two permission flags are read straight from its public fields,
	 * while the others come through getters.
	 */
	public UserInfoUpdateApi(SimpleUserInfo info) {
		nickname = info.getNickname();
		avatar = info.getAvatar();
		birthday = info.getBirthday();
		location = info.getLocation();
		gender = info.getGender();
		allowPrivateMsg = info.allowPrivateMsg;
		allowPush = info.allowPush;
	}

	@Override
	public String getApi() {
		return "v1/user/update";
	}
}
