/*
 * Request object for the security URL-check path, with the URL passed to the constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class CheckUrlApi implements IRequestApi {

    @Override
    public String getApi() {
        return "v2/security/checkUrl";
    }

    public CheckUrlApi(String url) {
        this.url = url;
    }

    public String url;
}
