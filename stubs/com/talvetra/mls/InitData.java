// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): what a Lua page is opened with.
package com.talvetra.mls;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InitData implements Serializable {
    public String url;
    /** Page parameters handed to the script. */
    public Map c;
    /** Whether url is a local script file. */
    public boolean localFile;

    public InitData(String url) {
        this.url = url;
        this.c = new HashMap<>();
    }
}
