package com.d.mobile.gogo.business.discord.live.data;

import java.util.List;

import lombok.Data;

// 连麦相关请求响应体
@Data
public class ApplyLinkData {

    /**
     * 参与连麦的用户
     */
    private List<UserInLink> list;
}
