/*
 * Finds the device's first IPv4 address by walking the network interfaces.
 */
package com.talvetra.utils.tools;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class IPUtils {

    /** The first IPv4 address of an interface that is up and not loopback, or "". */
    public static String getIpAddress(Context context) throws Exception {
        // The order follows the system's interface list, so with several interfaces up the first
        // one listed wins; IPv6 addresses are passed over.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!ni.isUp() || ni.isLoopback()) {
                continue;
            }
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        // When no up, non-loopback interface has IPv4, the result is "" rather than null.
        return "";
    }
}
