package com.talvetra.momo.mulog;

/**
 * Common fields of every log; h() is the user id.
 */
public class SimpleCommonInfoFetcher {
    public String h() {
        return "";
    }
}
