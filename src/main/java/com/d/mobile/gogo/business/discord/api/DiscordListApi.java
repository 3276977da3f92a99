/*
 * Request object for the home page join list, paged only by the cursor start; it takes no user id.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description: 用户加入的圈列表.
 */
public class DiscordListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/homepage/user/joinList";
    }

    public DiscordListApi(String start) {
        this.start = start;
    }

    /**
     * 游标点
     */
    public String start;

}
