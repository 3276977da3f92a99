package com.d.mobile.gogo.business.discord.create.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * 搜索附近的地点: places around (latitude, longitude) whose name holds keyword; page starts at 0.
 */
@Builder
public class SearchNearbyPOIApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/poi/nearby/search";
    }

    public double latitude;
    public double longitude;
    public String keyword;
    public int page;
}
