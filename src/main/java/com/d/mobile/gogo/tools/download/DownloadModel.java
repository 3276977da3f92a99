package com.d.mobile.gogo.tools.download;

import java.io.File;

/**
 * One file to fetch: its url and where it is saved.
 */
public class DownloadModel {

    private final String url;
    private final String dirPath;
    private final String fileName;

    public DownloadModel(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return new File(dirPath, fileName).getAbsolutePath();
    }
}
