// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): a script URL.
package com.talvetra.mls.utils;

public class ParsedUrl {
    private final String url;

    public ParsedUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
