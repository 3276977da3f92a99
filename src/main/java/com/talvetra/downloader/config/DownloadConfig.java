/*
 * Holds download settings as public fields plus three callback interfaces: a Connector that opens
 * an HTTP response for a URL, a LogCallback for task events and log lines, and an ImageDownloader.
 * Each setter assigns one field and returns this, so calls can be chained. Fields left unset stay
 * null or 0. tempDir has no setter and can only be assigned directly.
 */
package com.talvetra.downloader.config;

import com.talvetra.downloader.bean.DownloadTask;
import com.talvetra.http.client.MoResponse;

import java.util.Map;

/**
 * 下载配置参数
 */

public class DownloadConfig {
    public int notifyIcon;// 配置通知栏图标
    public int notifyIconFinished;// 配置完成时通知栏的图标
    public String tempDir;

    public ImageDownloader imageDownloader;// 图片下载器
//---------------日志打印回调
    public LogCallback logCallback;
    public interface LogCallback {
        /**
         * 任务回调
         * @param task 下载的任务
         * @param code 下载状态
         */
        void onTaskEvent(DownloadTask task, int code);

        /**
         * 打印日志的回调
         * @param priority 分类级别
         * @param msg 日志消息
         */
        void log(int priority, String msg);
    }

    //--------------连接器
    public Connector connector;

    /**
     * 连接器下载文件接口，根据url创建一个连接。
     *返回的是这个url的一个http响应response.
     */
    public interface Connector {
        /**
         * Gets the request headers and the needCoo flag from the caller, and returns the raw
         * response or throws when the connection fails.
         */
        MoResponse connect(String url, Map<String, String> header, boolean needCoo) throws Exception;
    }


    /************** public method ******************/
    public DownloadConfig setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadConfig setLogCallback(LogCallback logCallback) {
        this.logCallback = logCallback;
        return this;
    }

    public DownloadConfig setImageDownloader(ImageDownloader imageDownloader) {
        this.imageDownloader = imageDownloader;
        return this;
    }

    public DownloadConfig setNotifyIcon(int notifyIcon) {
        this.notifyIcon = notifyIcon;
        return this;
    }

    public DownloadConfig setNotifyIconFinished(int notifyIconFinished) {
        this.notifyIconFinished = notifyIconFinished;
        return this;
    }


    /**
     * A plain public field like the others, written by setDownloadPath above.
     */
    public String downloadPath;// 下载任务文件的存储路径
    public DownloadConfig setConnector(Connector connector) {
        this.connector = connector;
        return this;
    }

    // 下载图片的下载器
    public interface ImageDownloader {
        /**
         * Called with the task whose image is to be fetched; the DefaultConfig implementation does
         * nothing.
         */
        void download(DownloadTask task);
    }
}
