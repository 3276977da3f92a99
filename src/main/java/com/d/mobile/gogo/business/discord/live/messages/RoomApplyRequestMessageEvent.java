package com.d.mobile.gogo.business.discord.live.messages;

import lombok.Builder;

//房主收到申请请求
@Builder(setterPrefix = "set")
public class RoomApplyRequestMessageEvent {

}
