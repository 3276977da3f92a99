/*
 * Names the endpoint path for the templates offered when creating a discord; the request declares
 * no parameters.
 */
package com.d.mobile.gogo.business.discord.create.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 创建频道的模板列表
 */
public class ChannelTemplatesApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/template/list";
    }
}
