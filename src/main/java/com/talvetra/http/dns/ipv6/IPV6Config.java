/*
 * Declares the IPv6 probe settings: probe URLs, probe and retry counts, and refresh interval.
 */
package com.talvetra.http.dns.ipv6;

public interface IPV6Config {
    public String[] getProbeUrls();

    public int getProbeCount();

    public int getRetryCount();

    /**
     * 状态刷新间隔 单位毫秒 默认15分钟
     */
    public int getRefreshInterval();
}
