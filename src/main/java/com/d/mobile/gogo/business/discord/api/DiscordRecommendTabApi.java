/*
 * Request object for the recommendation tabs at a location, built from lat and lng through the
 * constructor or the builder, which calls that constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * @description: 获取推荐页Tab.
 */
@Builder
public class DiscordRecommendTabApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/homepage/banner/navigation";
    }

    public DiscordRecommendTabApi(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double lat;
    public double lng;

}
