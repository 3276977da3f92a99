/*
 * Request descriptor for the Android auto-update check; getApi supplies its relative path.
 */
package com.d.mobile.gogo.common.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class CheckUpgradeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "v2/app/android/auto/update";
    }
}
