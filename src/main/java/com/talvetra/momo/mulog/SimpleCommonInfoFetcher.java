package com.talvetra.momo.mulog;

/**
 * Common values sent with every log; apps override what they know.
 */
public class SimpleCommonInfoFetcher {
    public String getUserId() {
        return "";
    }
}
