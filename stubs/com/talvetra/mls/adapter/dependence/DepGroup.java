// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): one package of shared scripts: name, bid and version, and where it lies once prepared.
package com.talvetra.mls.adapter.dependence;

public class DepGroup {
    private final String name, bid, version;
    private String localPath;

    public DepGroup(String name, String bid, String version) {
        this.name = name;
        this.bid = bid;
        this.version = version;
    }

    /** The prepared local folder, null before. */
    public String a() {
        return localPath;
    }

    public String b() {
        return bid;
    }

    public String c() {
        return name;
    }

    public String d() {
        return version;
    }

    public void e(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        return name + "-" + bid + "-" + version + "@" + localPath;
    }
}
