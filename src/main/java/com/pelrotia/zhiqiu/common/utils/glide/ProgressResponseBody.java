/*
 * Wraps an OkHttp ResponseBody so that reading it reports cumulative progress for a URL to the
 * listener on the main thread. source() wraps the real source once, and the wrapper counts bytes
 * as they are read. Length and media type come from the wrapped body, so the reported total may be
 * -1 when the length is unknown.
 */
package com.pelrotia.zhiqiu.common.utils.glide;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    /**
     * One main-looper handler is shared by all instances and created when the class loads.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String url;
    public ResponseBody responseBody;
    public InternalProgressListener progressListener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(String url, InternalProgressListener progressListener, ResponseBody responseBody) {
        this.url = url;
        this.progressListener = progressListener;
        this.responseBody = responseBody;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 包装完成的BufferedSource
     */
    public final Source wrapSource(Source source) {
        // Each call creates fresh counters; source() calls this only once, so a single wrapper
        // counts all bytes.
        return new ForwardingSource(source) {
            /** 当前读取字节数 */
            public long totalBytes;

            /** 上一次刷新ui的读取总字节数 */
            public long lastReportedBytes;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read()返回读取的字节数，如果没有更多的字节就l返回 - 1.这样我们得到读取的总字节数通过累计每个read()的结果（-1要避免）。
                totalBytes += bytesRead == -1 ? 0 : bytesRead;

                // 优化进度刷新次数，减少频繁的进度刷新
                if (progressListener == null || lastReportedBytes == totalBytes) {
                    // At end of stream the read returns -1, the total stays the same and nothing
                    // is reported. For example, reads of 8192, 8192 and 100 bytes followed by -1
                    // report 8192, 16384 and 16484.
                    return bytesRead;
                }

                lastReportedBytes = totalBytes;

                // The lambda reads totalBytes when it runs rather than when it is posted, so a
                // report can show a larger count if more reads happened in between.
                mainHandler.post(() ->
                        // 通过proxy监听BufferedSource进行进度通知
                        progressListener.onProgress(url, totalBytes, contentLength()));

                return bytesRead;
            }
        };
    }

    @Override
    public BufferedSource source() {
        // Built lazily and reused, so repeated calls return the same buffered, counting source.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public interface InternalProgressListener {
        void onProgress(String url, long retDataByte, long totalByte);
    }
}
