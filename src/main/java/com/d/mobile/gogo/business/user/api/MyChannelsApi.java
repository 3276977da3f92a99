/*
 * Request descriptor naming the endpoint path for the user's created list.
 */
package com.d.mobile.gogo.business.user.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class MyChannelsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/homepage/user/createdList";
    }
}
