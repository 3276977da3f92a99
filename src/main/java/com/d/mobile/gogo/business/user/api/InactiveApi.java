package com.d.mobile.gogo.business.user.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * Deactivates the signed-in account, confirmed by the SMS code sent with type "delete".
 */
public class InactiveApi implements IRequestApi {

    public InactiveApi(String countryCode, String mobile, String code) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public String getApi() {
        return "v1/account/index/inactive";
    }

    public String countryCode;
    public String mobile;
    public String code;
}
