/*
 * Answers whether a host or port is banned by looking it up in two shared static sets, which
 * RefereeService clears and refills from each config it applies.
 */
package com.talvetra.referee;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Hosts and ports the referee config forbids checking ("banned_hosts", "banned_ports").
 */
public class IPBanner {
    static final Set<String> hosts = Collections.synchronizedSet(new HashSet<String>());
    static final Set<Integer> ports = Collections.synchronizedSet(new HashSet<Integer>());

    public static boolean isHostBanned(String host) {
        return hosts.contains(host);
    }

    public static boolean isPortBanned(int port) {
        return ports.contains(port);
    }
}
