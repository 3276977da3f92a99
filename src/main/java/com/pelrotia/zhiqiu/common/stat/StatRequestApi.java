/*
 * Holds one statistic event (page id, event id, event type name and optional JSON data) as a
 * request object whose getApi builds the statistic endpoint URL from the current server.
 */
package com.pelrotia.zhiqiu.common.stat;

import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class StatRequestApi implements IRequestApi {

    public String pageId;

    public String eventId;

    public String eventType;

    public String data;

    public StatRequestApi(String pageId, String eventId, String eventType, String data) {
        this.pageId = pageId;
        this.eventId = eventId;
        this.eventType = eventType;
        this.data = data;
    }

    @Override
    public String getApi() {
        // The base URL is read on every call, and the path is appended with no separator, so the
        // base URL must supply the trailing slash.
        return HttpsConfig.getInstance().getServer().getBaseUrl() + "v2/app/index/statistic";
    }

}
