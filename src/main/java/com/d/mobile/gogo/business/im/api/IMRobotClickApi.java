package com.d.mobile.gogo.business.im.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * Discord机器人点击
 */
public class IMRobotClickApi implements IRequestApi {
    public String cardParam;// 传递的对象id
    public String btnParam; // 传递的按钮属性

    public IMRobotClickApi(String cardParam, String btnParam) {
        this.cardParam = cardParam;
        this.btnParam = btnParam;
    }

    @Override
    public String getApi() {
        return "v1/im/card/click";
    }

}
