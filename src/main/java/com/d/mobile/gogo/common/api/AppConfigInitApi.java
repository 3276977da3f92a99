/*
 * Request descriptor for the app init config endpoint; only supplies its relative path.
 */
package com.d.mobile.gogo.common.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class AppConfigInitApi implements IRequestApi {

    @Override
    public String getApi() {
        return "v1/common/config/appInitConfig";
    }
}
