package com.talvetra.downloader.bean;

/**
 * One download, as stored: the url, where the file goes, its state and sizes, and the ranges
 * (DownloadInfo[], stored as JSON by DownloadInfoConvert).
 */
public class DownloadTask {
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_FAILED = 3;

    public String taskId;
    public String url;
    public String savePath;
    public int status;
    public long totalSize;
    public long completedSize;
    public DownloadInfo[] infos;

    public DownloadTask() {
    }

    public DownloadTask(String taskId, String url, String savePath, int status, long totalSize,
                        long completedSize, DownloadInfo[] infos) {
        this.taskId = taskId;
        this.url = url;
        this.savePath = savePath;
        this.status = status;
        this.totalSize = totalSize;
        this.completedSize = completedSize;
        this.infos = infos;
    }
}
