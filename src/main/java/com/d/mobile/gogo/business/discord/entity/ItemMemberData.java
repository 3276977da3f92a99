/*
 * Data holder for one member row, with nickname, uid, avatar, role and mute time, and
 * Lombok-generated accessors.
 */
package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ItemMemberData implements Serializable {
    private String nickName;
    private String uid;
    private String avatar;
    private int role;

    private int muteTime;
}
