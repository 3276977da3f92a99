/*
 * Supplies fixed IPv6 probe settings: one probe URL, six probes, one retry, and a 900000 ms
 * refresh interval, which is fifteen minutes.
 */
package com.talvetra.http.dns.ipv6;

public class DefaultV6Config implements IPV6Config {
    @Override
    public String[] getProbeUrls() {
        return new String[]{"http://ipv6.baidu.com/"};
    }

    @Override
    public int getProbeCount() {
        return 6;
    }

    @Override
    public int getRetryCount() {
        return 1;
    }

    @Override
    public int getRefreshInterval() {
        return 900000;
    }
}
