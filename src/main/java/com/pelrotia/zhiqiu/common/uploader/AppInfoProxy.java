/*
 * Supplies app identity to Uploader, which sends getAppId as each chunk request's fr parameter.
 */
package com.pelrotia.zhiqiu.common.uploader;

public interface AppInfoProxy {

    String getAppId();

    String getVersionName();

    String getDeviceId();

    String getChannel();

}
