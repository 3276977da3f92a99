/*
 * Request object that fetches a navigation tab's list by id and location; the builder calls this
 * constructor, so lat, lng, id must keep the field order.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

@Builder
public class DiscordRecommendListByIdApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/homepage/banner/listByNavigation";
    }

    public DiscordRecommendListByIdApi(double lat, double lng, String id) {
        this.lat = lat;
        this.lng = lng;
        this.id = id;
    }

    public double lat;
    public double lng;
    public String id;

}
