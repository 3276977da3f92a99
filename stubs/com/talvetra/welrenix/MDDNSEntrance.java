/*
 * Stands in for the HTTP DNS SDK (answers host names from its own DNS service). There is no such
 * service here: it handles no host, so every lookup falls back to the system resolver.
 */
package com.talvetra.welrenix;

public class MDDNSEntrance {
    private static final MDDNSEntrance instance = new MDDNSEntrance();

    public static MDDNSEntrance getInstance() {
        return instance;
    }

    public boolean useDNS(String host) {
        return false;
    }

    public String getUsableHost(String host, boolean ipv6) {
        return null;
    }
}
