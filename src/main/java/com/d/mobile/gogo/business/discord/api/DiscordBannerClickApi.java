/*
 * Request object for the banner click path, carrying the id of the clicked banner set in the
 * constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class DiscordBannerClickApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v2/banner/index/click";
    }

    public DiscordBannerClickApi(String bannerId) {
        this.bannerId = bannerId;
    }

    public String bannerId;
}
