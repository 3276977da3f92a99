package com.d.mobile.gogo.business.login.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * mobile and the SMS code come from the caller; countryCode is fixed here for every login request.
 */
public class LoginApi implements IRequestApi {

    public LoginApi(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
        this.countryCode = "+86";
    }

    @Override
    public String getApi() {
        return "v1/login/phone";
    }

    public String mobile;
    public String code;
    public String countryCode;
}
