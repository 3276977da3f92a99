/*
 * Request descriptor for the H5 pages config; getApi supplies its relative path.
 */
package com.d.mobile.gogo.common.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class H5ConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "v2/home/app/h5/pages";
    }
}
