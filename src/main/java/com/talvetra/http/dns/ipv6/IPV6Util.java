/*
 * Reports whether the device has a routable IPv6 address by scanning every interface that is up
 * and not loopback. It returns on the first match.
 */
package com.talvetra.http.dns.ipv6;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class IPV6Util {

    /**
     * True when an interface that is up holds a global IPv6 address.
     */
    public static boolean isIPV6Available() {
        // Any exception, such as a failure while listing interfaces, makes the result false.
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Link-local, site-local and loopback addresses are skipped, so only a global
                    // address counts.
                    if (address instanceof Inet6Address && !address.isLinkLocalAddress()
                            && !address.isSiteLocalAddress() && !address.isLoopbackAddress()) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
