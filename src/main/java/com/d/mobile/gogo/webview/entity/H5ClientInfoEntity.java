/*
 * Builds the client-info JSON given to H5: device user-agent data plus the status bar, navigation
 * bar and screen sizes in pixels.
 */
package com.d.mobile.gogo.webview.entity;

import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5ClientInfoEntity implements Serializable {
    /***
     * 客户端信息
     */
    private H5UserAgentEntity clientInfo;

    /***
     * 状态栏高度
     */
    private int statusBarHeight;

    /***
     * 顶部导航高度
     */
    private int navBarHeight;

    /***
     * 容器高度
     */
    private int clientHeight;

    /***
     * 容器宽度
     */
    private int clientWidth;

    /**
     * Values are read at call time, so each call reflects the current screen size. navBarHeight is
     * a fixed 44 dp converted with ViewUtils.dpToPx, not a measured bar.
     */
    public static String getCallbackData() {
        H5ClientInfoEntity info = new H5ClientInfoEntity();
        info.setClientInfo(new H5UserAgentEntity());
        info.setStatusBarHeight(ViewUtils.getStatusBarHeight(GlobalConfig.getAppContext()));
        info.setNavBarHeight(ViewUtils.dpToPx(44.0F));
        info.setClientHeight(ViewUtils.getScreenHeight());
        info.setClientWidth(ViewUtils.getScreenWidth());
        return GsonUtils.toJson(info);
    }

}
