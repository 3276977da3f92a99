/*
 * Sends one chunk of a file, held in memory as a byte array, as an OkHttp request body with a
 * known length.
 */
package com.pelrotia.zhiqiu.common.uploader.data;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * One chunk of a file as a request body.
 */
public class FileUploadBody extends RequestBody {

    /**
     * Bytes per uploaded chunk.
     */
    public static int chunkSize = 512 * 1024;

    private final MediaType mediaType;
    private final byte[] bytes;

    public FileUploadBody(MediaType mediaType, byte[] bytes) {
        this.mediaType = mediaType;
        this.bytes = bytes;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        // The length is known in advance, so the request carries a fixed Content-Length and is not
        // chunk-encoded.
        return bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The whole array is written in one call, and it stays intact, so the body can be written
        // again.
        sink.write(bytes);
    }
}
