package com.d.mobile.gogo.business.login.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * Checks the SMS code sent for a login; the reply says whether the number is registered.
 */
public class VerifyCodeApi implements IRequestApi {

    public VerifyCodeApi(String countryCode, String mobile, String code) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public String getApi() {
        return "v1/account/index/verifyCode";
    }

    public String countryCode;
    public String mobile;
    public String code;
}
