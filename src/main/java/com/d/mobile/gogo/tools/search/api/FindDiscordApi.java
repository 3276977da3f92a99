/*
 * Describes one request to the v1/discord/profile/discover endpoint, holding only the paging start
 * value given to the constructor.
 */
package com.d.mobile.gogo.tools.search.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class FindDiscordApi implements IRequestApi {

    public String start;

    public FindDiscordApi(String start) {
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/discord/profile/discover";
    }
}
