/*
 * Request for a third-party login whose endpoint path is not fixed: it comes from the channel
 * type's loginApi() at construction and getApi returns it, while code, openId and wbUid carry the
 * login values.
 */
package com.d.mobile.gogo.business.discord.share.api;

import com.d.mobile.gogo.business.discord.share.entity.ThirdLoginChanelType;
import com.pelrotia.zhiqiu.common.http.annotation.HttpIgnore;
import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ThirdSDKLoginApi implements IRequestApi {

    @HttpIgnore
    private String loginApi;
    public String code;
    /**
     * Sent under the name openid in the request.
     */
    @HttpRename("openid")
    public String openId;
    public String wbUid;


    public ThirdSDKLoginApi(ThirdLoginChanelType thirdLoginApi, String code, String openId, String wbUid) {
        this.code = code;
        this.openId = openId;
        this.wbUid = wbUid;
        this.loginApi = thirdLoginApi.loginApi();
    }


    @Override
    public String getApi() {
        return loginApi;
    }
}
