package com.d.mobile.gogo.business.discord.live.data;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

/**
 * 进入DC直播间的响应体
 *
 */
public class EnterResponse extends ResponseData<EnterRoomData> {
}
