/*
 * Fills a DownloadConfig with working defaults. It sets up an HTTP client with timeouts of 5 *
 * 1000 for connect and 10 * 1000 for read and write, and a connector that sends a request with the
 * given headers to the URL through that client. It also sets no-op log and image callbacks, the
 * external storage root as the download path, and the system download icon for both notification
 * states.
 */
package com.talvetra.downloader.config;

import android.os.Environment;

import com.talvetra.downloader.bean.DownloadTask;
import com.talvetra.http.client.MoOkHttpClient;
import com.talvetra.http.client.MoRequest;
import com.talvetra.http.client.MoResponse;

import java.util.Map;

/**
 * Default config
 * 默认的config配置
 */

public class DefaultConfig extends DownloadConfig {
    public MoOkHttpClient httpClient;
    public DefaultConfig() {
        MoOkHttpClient.Builder builder = new MoOkHttpClient.Builder();
        builder.connectTimeout(5 * 1000);
        builder.readTimeout(10 * 1000);
        builder.writeTimeout(10 * 1000);
        httpClient = builder.build();

        // Empty bodies keep logCallback non-null while dropping every task event and log message.
        setLogCallback(new LogCallback() {
            @Override
            public void onTaskEvent(DownloadTask task, int code) {
            }

            @Override
            public void log(int priority, String msg) {
            }
        });
        setConnector(new Connector() {
            @Override
            public MoResponse connect(String url, Map<String, String> header, boolean needCoo) throws Exception {
                MoRequest.Builder builder = new MoRequest.Builder();
                builder.headers(header);
                builder.url(url);
                MoRequest request = builder.build();
                // The client is the field built above, so every connection made through this
                // config shares its timeouts.
                return httpClient.execute4(request);
            }
        });
        // This downloader does nothing, so tasks given to it fetch no image.
        setImageDownloader(new ImageDownloader() {
            @Override
            public void download(DownloadTask task) {
            }
        });
        // Downloads go to the root of external storage unless setDownloadPath is called again
        // afterwards.
        setDownloadPath(Environment.getExternalStorageDirectory().getAbsolutePath());
        setNotifyIconFinished(android.R.drawable.stat_sys_download);
        setNotifyIcon(android.R.drawable.stat_sys_download);
    }
}
