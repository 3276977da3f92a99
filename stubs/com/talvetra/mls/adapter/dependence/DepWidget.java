// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): one script used from a package group: its folder in the package, name and byte size.
package com.talvetra.mls.adapter.dependence;

public class DepWidget {
    private final DepGroup group;
    private final String name;
    private final Path path;
    private final int size;
    private String filePath;

    public DepWidget(DepGroup group, String name, String path, int size) {
        this.group = group;
        this.name = name;
        this.path = new Path(path);
        this.size = size;
    }

    public DepGroup b() {
        return group;
    }

    public String c() {
        return name;
    }

    public Path d() {
        return path;
    }

    public int e() {
        return size;
    }

    public void f(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public String toString() {
        return path.a() + "/" + name + "(" + group + ")";
    }

    /** A folder path inside a package's sources. */
    public static class Path {
        private final String dir;

        Path(String dir) {
            this.dir = dir;
        }

        public String a() {
            return dir;
        }
    }
}
