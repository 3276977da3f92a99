/*
 * Adapts Android's MediaMetadataRetriever to IMediaMetadataRetriever. Metadata keys arrive as
 * decimal strings of the platform constants. Source and release errors are logged and swallowed,
 * and frames are rescaled after they are fetched.
 */
package com.d.mobile.gogo.tools.video.thumbnail.retriever.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.d.mobile.gogo.tools.video.thumbnail.retriever.IMediaMetadataRetriever;

import java.util.Map;

public class MediaMetadataRetrieverImpl implements IMediaMetadataRetriever {
    public MediaMetadataRetriever retriever;

    public MediaMetadataRetrieverImpl() {
        retriever = new MediaMetadataRetriever();
    }

    @Override
    public String extractMetadata(String s) {
        // Parses the key back to the platform's int constant, e.g. "18" becomes 18. A non-numeric
        // key throws NumberFormatException.
        return retriever.extractMetadata(Integer.parseInt(s));
    }

    @Override
    public void setDataSourceWithHeaders(String s, Map<String, String> map) {
        try {
            // A failed setDataSource is only logged, which leaves this retriever without a source.
            retriever.setDataSource(s, map);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public Bitmap getFrameAtTime(long frame, int frameMS, int width, int height) {
        // Fetches the frame with frameMS as the option, then stretches it to exactly width by
        // height, which may change its aspect ratio. A null frame is passed through as null.
        Bitmap bitmap = retriever.getFrameAtTime(frame, frameMS);
        if(bitmap==null) return null;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public void setDataSource(Context context, Uri sourcePath) {
        try {
            retriever.setDataSource(context, sourcePath);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void setDataSourcePath(String sourcePath) {
        // Used by the compat fallback. An empty path is ignored, and no data source is set.
        if(TextUtils.isEmpty(sourcePath)) return;
        retriever.setDataSource(sourcePath);
    }

    @Override
    public void release() {
        try {
            retriever.release();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
