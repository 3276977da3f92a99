/*
 * Carries the six registration values given to the constructor, together with the relative
 * endpoint path returned by getApi. Unlike LoginApi, countryCode is not fixed here and comes from
 * the caller.
 */
package com.d.mobile.gogo.business.login.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class RegisterApi implements IRequestApi {

    public RegisterApi(String countryCode, String mobile, String registerId, String nickname,String avatar,String vendor) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.registerId = registerId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.vendor = vendor;

    }

    @Override
    public String getApi() {
        return "v1/account/index/register";
    }

    public String countryCode;
    public String mobile;
    public String registerId;
    public String nickname;
    public String avatar;
    public String vendor;
}
