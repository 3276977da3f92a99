/*
 * Describes one request to the v1/discord/profile/search endpoint, holding the keyword kw and the
 * paging start value passed to the constructor.
 */
package com.d.mobile.gogo.tools.search.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class SearchDiscordApi implements IRequestApi {
    public String kw;
    public String start;

    public SearchDiscordApi(String kw, String start) {
        this.kw = kw;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/discord/profile/search";
    }
}
