/*
 * Declares what a media-metadata backend must offer: read metadata by key name, take a local or
 * header-carrying source, return a scaled frame, and release.
 */
package com.d.mobile.gogo.tools.video.thumbnail.retriever;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Map;

/**
 * @Desc 公共接口
 */
public interface IMediaMetadataRetriever {

    String extractMetadata(String s);

    void setDataSourceWithHeaders(String s, Map<String, String> map);

    Bitmap getFrameAtTime(long frame,int frameMS,int width, int height);

    void setDataSource(Context context, Uri sourcePath);

    void release();
}
