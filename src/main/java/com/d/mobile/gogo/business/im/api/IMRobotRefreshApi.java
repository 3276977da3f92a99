package com.d.mobile.gogo.business.im.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * Discord机器人刷新面板
 */
public class IMRobotRefreshApi implements IRequestApi {
    public String cardParam;// 传递的对象id

    public IMRobotRefreshApi(String cardParam) {
        this.cardParam = cardParam;
    }

    @Override
    public String getApi() {
        return "v1/im/card/refresh";
    }

}
