/*
 * Maps integer channel codes to channel types, and parseInt returns UNKNOW for any value other
 * than 1, 2 or 3.
 */
package com.d.mobile.gogo.business.discord.entity;

public enum ChannelTypeEnum {
    CHAT(1),
    FEED(2),
    AUDIO(3),
    UNKNOW(-1),
    ;
    public int value;

    ChannelTypeEnum(int value) {
        this.value = value;
    }

    public static ChannelTypeEnum parseInt(int value) {
        switch (value) {
            case 1:
                return CHAT;
            case 2:
                return FEED;
            case 3:
                return AUDIO;
        }
        // For example, parseInt(0) and parseInt(-1) both end up here.
        return UNKNOW;
    }
}
