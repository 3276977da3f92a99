/*
 * Holds a third-party login result: the token and user info read on success, and the profile
 * fields with userInfo that doLogin passes back on its one failure case. Gson reads unionid and
 * headimgurl into unionId and avatar.
 */
package com.d.mobile.gogo.business.discord.share.entity;

import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class ThirdSDKLoginEntity implements Serializable {

    @SerializedName(value = "unionid")
    private String unionId;
    private String nickName;

    @SerializedName(value = "headimgurl")
    private String avatar;

    private int gender;
    private String token;

    /**
     * 免登录账号中间态用户信息
     */
    private SimpleUserInfo userInfo;
}
