/*
 * Wraps a single uAgent string, produced by HttpsUtils.getUserAgent from the device id when each
 * instance is created.
 */
package com.d.mobile.gogo.webview.entity;

import com.d.mobile.gogo.tools.AppTool;
import com.pelrotia.zhiqiu.common.http.HttpsUtils;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5UserAgentEntity implements Serializable {

    /***
     * 客户端信息
     */
    private String uAgent = HttpsUtils.getUserAgent(AppTool.loadDeviceId());
}
