/*
 * Adapts the FFmpeg retriever to IMediaMetadataRetriever by passing each call straight through.
 * Metadata keys are FFmpeg's string names. Unlike the platform adapter, it catches no exceptions,
 * so failures reach the caller.
 */
package com.d.mobile.gogo.tools.video.thumbnail.retriever.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.d.mobile.gogo.tools.video.thumbnail.retriever.IMediaMetadataRetriever;

import java.util.Map;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class FFmpegMediaMetadataRetrieverImpl implements IMediaMetadataRetriever {


    public FFmpegMediaMetadataRetriever ffmpegRetriever;

    public FFmpegMediaMetadataRetrieverImpl() {
        ffmpegRetriever = new FFmpegMediaMetadataRetriever();
    }

    @Override
    public String extractMetadata(String s) {
        return ffmpegRetriever.extractMetadata(s);
    }

    @Override
    public void setDataSourceWithHeaders(String s, Map<String, String> map) {
        ffmpegRetriever.setDataSource(s,map);
    }

    @Override
    public Bitmap getFrameAtTime(long frame, int frameMS, int width, int height) {
        // Lets FFmpeg fetch the frame at the given time and scale it to width by height in a
        // single call, with frameMS passed as the option.
        return ffmpegRetriever.getScaledFrameAtTime(frame,frameMS, width, height);
    }

    @Override
    public void setDataSource(Context context, Uri sourcePath) {
        ffmpegRetriever.setDataSource(context,sourcePath);
    }

    @Override
    public void release() {
        ffmpegRetriever.release();
    }
}
