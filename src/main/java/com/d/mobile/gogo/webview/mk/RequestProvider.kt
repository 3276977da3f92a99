/*
 * Holds the app's version code as a string, computed once when the object first loads.
 */
package com.d.mobile.gogo.webview.mk

import com.d.mobile.gogo.webview.mk.util.DeviceUtils
import com.pelrotia.zhiqiu.common.utils.GlobalConfig

object RequestProvider {
    private val uaVersion = DeviceUtils.getVersionCode(GlobalConfig.getContext()).toString()
}
