/*
 * Declares an empty nested URLHistory class; its static initializer only allocates a HashMap.
 */
package com.talvetra.momoenc.config;

import java.util.HashMap;

public class HttpConfigs {
    static {
        new HashMap<>();
    }

    public static class URLHistory {
    }
}
