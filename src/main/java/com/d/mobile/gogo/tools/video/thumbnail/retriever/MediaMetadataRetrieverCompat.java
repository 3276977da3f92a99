/*
 * Wraps one IMediaMetadataRetriever backend and adds a platform fallback. The constructor picks
 * FFmpeg for type 0 when its class can be loaded, and the platform adapter otherwise.
 * setDataSource records the path, and getFallbackRetriever later hands that path to a lazily built
 * platform retriever. getMetadata and getFrameAtTime try the active backend first and ask the
 * fallback only when it returns null.
 */
package com.d.mobile.gogo.tools.video.thumbnail.retriever;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.tools.video.thumbnail.retriever.impl.FFmpegMediaMetadataRetrieverImpl;
import com.d.mobile.gogo.tools.video.thumbnail.retriever.impl.MediaMetadataRetrieverImpl;
import com.d.mobile.gogo.tools.video.thumbnail.retriever.transform.MetadataTransform;
import com.d.mobile.gogo.tools.video.thumbnail.type.CacheType;
import com.d.mobile.gogo.tools.video.thumbnail.type.RetrieverType;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import java.io.File;
import java.util.Map;

/**
 * @Desc 多种类型快速适配api
 */
public class MediaMetadataRetrieverCompat {

    public IMediaMetadataRetriever retriever;

    public MediaMetadataRetrieverCompat(@RetrieverType int retrieverType) {
        if (retrieverType== 0){
            try {
                // Probes for the FFmpeg library class by name. If lookup fails, the exception is
                // caught and the platform adapter is used instead.
                Class.forName("wseemann.media.FFmpegMediaMetadataRetriever");
                retriever = new FFmpegMediaMetadataRetrieverImpl();
            }catch (Exception ex){
                retriever = new MediaMetadataRetrieverImpl();
                Log.d(getClass().getSimpleName(), "FFmpegMediaMetadataRetrieverImpl初始化失败，使用原生API");
                ex.printStackTrace();
            }
        }else {
            retriever = new MediaMetadataRetrieverImpl();
        }
    }

    public MediaMetadataRetrieverCompat(){
        this(0);
    }
    /**
     * Translates the shared key code into the active backend's key name. For example, code 9
     * becomes "duration" under FFmpeg; on a null answer, the fallback is asked with "9". An empty
     * name returns null without any query.
     */
    public String getMetadata(int keyCode) {
        String dataFFmoreg = MetadataTransform.getMetadataKeyName(retriever.getClass(),keyCode);
        if(TextUtils.isEmpty(dataFFmoreg)) return null;
        String dataSystem = retriever.extractMetadata(dataFFmoreg);
        if (dataSystem == null) {
            dataSystem = getFallbackRetriever().extractMetadata(MetadataTransform.getMetadataKeyName(MediaMetadataRetrieverImpl.class, keyCode));
        }
        return dataSystem;
    }

    public MediaMetadataRetrieverImpl retrieverImpl;
    public String dataSource;

    @NonNull
    public final MediaMetadataRetrieverImpl getFallbackRetriever() {
        if (retriever instanceof MediaMetadataRetrieverImpl) {
            return (MediaMetadataRetrieverImpl) retriever;
        } else if (retrieverImpl == null) {
            retrieverImpl = new MediaMetadataRetrieverImpl();
            if (!TextUtils.isEmpty(dataSource)) {
                retrieverImpl.setDataSourcePath(dataSource);
            }
        }
        return retrieverImpl;
    }

    /**
     * A null frame from the active backend triggers one retry on the fallback with the same time,
     * option and size.
     */
    public Bitmap getFrameAtTime(long timeUs, @CacheType int cacheType, int width, int height) {
       Bitmap  bitmap = retriever.getFrameAtTime(timeUs, cacheType, width, height);
        if (bitmap == null) {
            return getFallbackRetriever().getFrameAtTime(timeUs, cacheType, width, height);
        }
        return bitmap;
    }

    public void setDataSource(String filePath, Map<String, String> headers) {
        dataSource = filePath;
        // An existing local file is opened as a file Uri through the app context. Anything else is
        // passed on as a URL together with the request headers.
        if (new File(filePath).exists()){
            retriever.setDataSource(GlobalConfig.getAppContext(), Uri.fromFile(new File(filePath)));
        }else {
            retriever.setDataSourceWithHeaders(filePath,headers);
        }
    }

    /**
     * Frees the active retriever and the platform fallback, if one was made.
     */
    public void release() {
        retriever.release();
        if (retrieverImpl != null) {
            retrieverImpl.release();
        }
    }
}
