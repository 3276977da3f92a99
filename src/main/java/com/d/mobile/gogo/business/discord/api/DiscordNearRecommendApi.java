/*
 * Request object for the nearby list, carrying latitude and longitude as doubles plus a nextString
 * value.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class DiscordNearRecommendApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/homepage/near/list";
    }

    public DiscordNearRecommendApi(double lat, double lng, String nextString) {
        this.lat = lat;
        this.lng = lng;
        this.nextString = nextString;
    }

    public double lat;
    public double lng;
    public String nextString;

}
