/*
 * One user in a link session: profile fields, 0/1 flags for mic, host and mic permission, an RTC
 * user id, and local link and talking state, convertible to and from SimpleUserInfo.
 */
package com.d.mobile.gogo.business.discord.live.data;

import com.d.mobile.gogo.business.discord.live.AgoraProvider;
import com.d.mobile.gogo.business.user.SimpleUserInfo;

import java.util.Objects;

import lombok.Data;

// 连麦相关请求响应体
@Data
public class UserInLink {

    /**
     * Values for canOpenMic, hostFlag and micState; the int fields accept any other value too.
     */
    public static final int CAN_OPEN_MIC = 1;
    public static final int CANNOT_OPEN_MIC = 0;

    public static final int HOST_FLAG = 1;
    public static final int HOST_NO_FLAG = 0;

    public static final int MIC_OPEN = 1;
    public static final int MIC_CLOSE = 0;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用户头像
     */
    private String avatar;

    /**
     * 性别
     */
    private String gender;

    /**
     * 麦 1开 0关
     */
    private int micState;

    /**
     * 是否是主播 1是 0不是
     */
    private int hostFlag;

    /**
     * 连麦权限 1有 0 无
     */
    private int canOpenMic;

    /**
     * rtcUserId 用于表明该用户的麦状态
     */
    private String rtcUserId;

    // 连麦状态
    private AgoraProvider.LinkState linkState = AgoraProvider.LinkState.IDLE;

    // 是否正在发声
    private boolean isTalking = false;

    /**
     * Copies only the four profile fields; flags, RTC id and link state are dropped.
     */
    public SimpleUserInfo buildSimpleUserInfo() {
        SimpleUserInfo sui = new SimpleUserInfo();
        sui.setUid(userId);
        sui.setNickname(nickname);
        sui.setAvatar(avatar);
        sui.setGender(gender);

        return sui;
    }

    /**
     * Copies the same four fields back; flags stay 0, link state IDLE, talking false.
     */
    public static UserInLink buildFromSimpleUserInfo(SimpleUserInfo sui) {
        UserInLink uil = new UserInLink();

        uil.setUserId(sui.getUid());
        uil.setAvatar(sui.getAvatar());
        uil.setNickname(sui.getNickname());
        uil.setGender(sui.getGender());

        return uil;
    }

    /**
     * Identity is userId alone, so entries differing only in mic or link state are equal; this
     * replaces Lombok's generated equals and hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UserInLink userInLink = (UserInLink) obj;
        return Objects.equals(userId, userInLink.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }
}
