package com.galravan.photon.im;

import android.text.TextUtils;

/**
 * An IM access point, "host:port". Two addresses are equal when host and port are.
 */
public class Address {

    public String host;

    public int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Reads the "host:port" form that toString writes. A missing or bad port leaves 0.
     */
    public Address(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        int i = address.lastIndexOf(':');
        if (i < 0) {
            host = address;
            return;
        }
        host = address.substring(0, i);
        try {
            port = Integer.parseInt(address.substring(i + 1));
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Address)) {
            return false;
        }
        Address other = (Address) o;
        return port == other.port && TextUtils.equals(host, other.host);
    }

    @Override
    public int hashCode() {
        return (host == null ? 0 : host.hashCode()) * 31 + port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
