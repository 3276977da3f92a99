/*
 * Setting rows, each with a display label and, for three of them, an icon drawable. Labels are
 * resolved through RR.getString once, when the enum class is first used, so a later language
 * change does not update them.
 */
package com.d.mobile.gogo.business.discord.setting;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.utils.RR;

public enum SettingEnum {
    NICK(RR.getString(R.string.text_nick)),
    GENDER(RR.getString(R.string.text_gender)),
    USER_AGE(RR.getString(R.string.text_age)),
    CITY_TIP(RR.getString(R.string.text_city_title)),

    /**
     * Only these three rows use the two-argument constructor and so carry an icon.
     */
    INVITE(R.drawable.icon_member_add_gray,RR.getString(R.string.text_invite)),
    MEMBER(R.drawable.icon_title_member_1, RR.getString(R.string.text_member)),
    NOTIFY_SETTING(R.drawable.icon_ding_gray,RR.getString(R.string.text_notify_settings)),

    /**
     * 频道设置
     */
    CHANNEL_MANAGE(RR.getString(R.string.text_channel_setting)),
    /**
     * 子频道设置
     */
    SUB_CHANNEL_MANAGE(RR.getString(R.string.text_sub_channel_setting)),
    /**
     * 成员管理
     */
    MEMBER_MANAGE(RR.getString(R.string.text_member_setting)),
    /**
     * 频道二维码
     */
    CHANNEL_QR_CORD(RR.getString(R.string.text_channel_qr_code)),
    /**
     * 频道头像昵称
     */
    CHANNEL_AVATAR_AND_NICK(RR.getString(R.string.text_channel_avatar_and_nick)),
    /**
     * 通知消息
     */
    CHANNEL_MESSAGE_NOTIFY(RR.getString(R.string.text_message_notify)),


    /**
     * 退出频道
     */
    CHANNEL_QUIT(RR.getString(R.string.text_channel_exit)),

    ;


    public int resId;
    public String name;

    SettingEnum(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    /**
     * Rows built here keep resId at Java's default of 0.
     */
    SettingEnum(String name) {
        this.name = name;
    }
}
