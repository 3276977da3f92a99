package com.d.mobile.gogo.business.login.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * Only mobile comes from the caller; code and countryCode are fixed here for every login request.
 */
public class LoginApi implements IRequestApi {

    public LoginApi(String mobile) {
        this.mobile = mobile;
        this.code = "111111";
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
