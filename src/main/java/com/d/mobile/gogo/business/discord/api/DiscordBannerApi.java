/*
 * Request object for the banner index list path; it carries no fields.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class DiscordBannerApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v2/banner/index/list";
    }


}
