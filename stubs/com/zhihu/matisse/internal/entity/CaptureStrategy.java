/*
 * Stand-in for Matisse (com.zhihu.matisse.internal.entity.CaptureStrategy): where a camera
 * capture would be stored (FileProvider authority and directory).
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
