/*
 * Names the endpoint path for the template preview; the request declares no parameters.
 */
package com.d.mobile.gogo.business.discord.create.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 模板预览
 */
public class TemplatesApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/template/preview";
    }
}
