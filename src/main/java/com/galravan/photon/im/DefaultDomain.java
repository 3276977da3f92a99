/*
 * Collects optional referee, IM (AP) and API domain names plus a list of pre-built host/port
 * addresses through a fluent Builder, then exposes them through read-only getters. The built
 * object keeps a reference to its Builder rather than a copy, so every getter reads the Builder's
 * current map and list, including changes made after build(). A domain that was never set comes
 * back as null.
 */
package com.galravan.photon.im;

import java.util.HashMap;
import java.util.LinkedList;

public class DefaultDomain {

    private static final String DEFAULT_REFEREE_DOMAIN = "REFEREE_DEFAULT_DOMAIN";
    private static final String DEFAULT_AP_DOMAIN = "DEFAULT_IM_DOMAIN";
    private static final String DEFAULT_API_DOMAIN = "DEFAULT_DOMAIN";

    private Builder builder;

    private DefaultDomain(Builder builder) {
        this.builder = builder;
    }


    public String getDefaultAPDomain() {
        return builder.defaultMap.get(DEFAULT_AP_DOMAIN);
    }

    public String getDefaultAPIDomain() {
        return builder.defaultMap.get(DEFAULT_API_DOMAIN);
    }

    public LinkedList<Address> getPreBuildApList() {
        return builder.defaultAddress;
    }

    public String getRefereeDefaultDomain() {
        return builder.defaultMap.get(DEFAULT_REFEREE_DOMAIN);
    }

    public static class Builder {

        /**
         * Keyed by the three private constants; setting the same domain twice keeps only the later
         * value.
         */
        private HashMap<String, String> defaultMap = new HashMap<>();
        private LinkedList<Address> defaultAddress;

        public Builder setDefaultRefereeDomain(String domain) {
            defaultMap.put(DEFAULT_REFEREE_DOMAIN, domain);
            return this;
        }

        /**
         * Stored under the AP key, so getDefaultAPDomain is the getter that reads this value back.
         */
        public Builder setDefaultIMDomain(String domain) {
            defaultMap.put(DEFAULT_AP_DOMAIN, domain);
            return this;
        }

        public Builder setDefaultApiDomain(String domain) {
            defaultMap.put(DEFAULT_API_DOMAIN, domain);
            return this;
        }

        public Builder addPreBuildAp(String host, int port) {
            // The list is created on the first addPreBuildAp call, so getPreBuildApList returns
            // null until at least one address is added.
            if (defaultAddress == null) {
                defaultAddress = new LinkedList<>();
            }
            defaultAddress.add(new Address(host, port));
            return this;
        }

        public DefaultDomain build() {
            return new DefaultDomain(this);
        }
    }

}
