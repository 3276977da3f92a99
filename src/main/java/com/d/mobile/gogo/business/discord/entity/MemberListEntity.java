/*
 * One page of users plus a total, with isRemain and nextStart describing the following page.
 */
package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MemberListEntity implements Serializable {
    private List<DiscordMemberListEntity.DiscordUserInfo> list;
    private boolean isRemain;
    private String nextStart;
    private int total;
}
