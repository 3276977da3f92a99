/*
 * Resolves hostnames for OkHttp. When MDDNSEntrance says a host should use its DNS, it asks for a
 * usable replacement host, allowing IPv6 only if IPV6Util reports it available, and resolves that
 * host; otherwise it uses the system resolver.
 */
package com.talvetra.http.dns;

import com.galravan.mdlog.MDLog;
import com.talvetra.http.dns.ipv6.IPV6Util;
import com.talvetra.welrenix.MDDNSEntrance;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class MoDnsImpl implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (MDDNSEntrance.getInstance().useDNS(hostname)) {
            String host = null;
            if (IPV6Util.isIPV6Available()) {
                host = MDDNSEntrance.getInstance().getUsableHost(hostname, true);
            } else {
                host = MDDNSEntrance.getInstance().getUsableHost(hostname, false);
            }
            // A null replacement falls through to Dns.SYSTEM instead of failing the lookup.
            if (null != host) {
                MDLog.e("WELRENIX", "SampleDNSImp replace %s to %s", hostname, host);
                return Arrays.asList(InetAddress.getAllByName(host));
            }
        }

        return Dns.SYSTEM.lookup(hostname);

    }
}
