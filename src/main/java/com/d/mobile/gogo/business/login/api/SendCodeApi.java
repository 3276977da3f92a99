/*
 * Bundles a country code, a mobile number and a caller-chosen type for the send-code endpoint. All
 * three come from the constructor, and getApi returns the fixed relative path.
 */
package com.d.mobile.gogo.business.login.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class SendCodeApi implements IRequestApi {

    public SendCodeApi(String countryCode, String mobile, String type) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public String getApi() {
        return "v1/account/index/sendCode";
    }

    public String countryCode;
    public String mobile;
    public String type;
}
