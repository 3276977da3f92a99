/*
 * Room state after entering: the current user plus every user in the room.
 */
package com.d.mobile.gogo.business.discord.live.data;

import java.util.List;

import lombok.Data;

/**
 * 进入房间后的房间信息
 */
@Data
public class RoomInfoData {

    private UserInLink 	curUser;	// 当前用户
    private List<UserInLink> list;	// 房间内的用户

}
