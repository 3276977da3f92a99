/*
 * Maps the shared integer metadata key codes to the key name each backend expects. A static table,
 * filled once at class load, stores each code's FFmpeg string name alongside its platform name.
 * getMetadataKeyName chooses between the two by comparing the retriever class's name with the two
 * adapter classes.
 */
package com.d.mobile.gogo.tools.video.thumbnail.retriever.transform;

import android.util.SparseArray;

import com.d.mobile.gogo.tools.video.thumbnail.retriever.IMediaMetadataRetriever;
import com.d.mobile.gogo.tools.video.thumbnail.retriever.impl.FFmpegMediaMetadataRetrieverImpl;
import com.d.mobile.gogo.tools.video.thumbnail.retriever.impl.MediaMetadataRetrieverImpl;

/**
 * @Desc 元数据键码到各实现所用键名的映射
 */
public class MetadataTransform {
    /**
     * Each platform name is just the code's own decimal string, which MediaMetadataRetrieverImpl
     * parses back into an int. Codes 3 and 13 share the FFmpeg name "album_artist" but keep
     * different platform codes.
     */
    public static SparseArray<MetadataKey> keys = new SparseArray<>();
    static {
        keys.put(1,new MetadataKey("album",String.valueOf(1)));
        keys.put(2,new MetadataKey("artist",String.valueOf(2)));
        keys.put(3,new MetadataKey("album_artist",String.valueOf(3)));
        keys.put(4,new MetadataKey("composer",String.valueOf(4)));
        keys.put(5,new MetadataKey("date",String.valueOf(5)));
        keys.put(7,new MetadataKey("title",String.valueOf(7)));
        keys.put(9,new MetadataKey("duration",String.valueOf(9)));
        keys.put(10,new MetadataKey("track",String.valueOf(10)));
        keys.put(13,new MetadataKey("album_artist",String.valueOf(13)));
        keys.put(14,new MetadataKey("disc",String.valueOf(14)));
        keys.put(18,new MetadataKey("video_width",String.valueOf(18)));
        keys.put(19,new MetadataKey("video_height",String.valueOf(19)));
        keys.put(24,new MetadataKey("rotate",String.valueOf(24)));
        keys.put(25,new MetadataKey("framerate",String.valueOf(25)));
    }



    /**
     * Matching is done on class names, not Class identity. For example, code 18 gives
     * "video_width" for the FFmpeg adapter and "18" for the platform adapter. Any other retriever
     * class gets null, which MediaMetadataRetrieverCompat turns into a null result.
     */
    public static String getMetadataKeyName(Class<? extends IMediaMetadataRetriever> retrieverClass, int keyCode){
        MetadataKey key = keys.get(keyCode);
        if(retrieverClass.getName().equals(FFmpegMediaMetadataRetrieverImpl.class.getName())){
            return key.getFfmpegKey();
        } else if (retrieverClass.getName().equals(MediaMetadataRetrieverImpl.class.getName())){
            return key.getSystemKey();
        }
        return null;
    }

    /** One metadata field's key name for FFmpeg's retriever and for the platform's. */
    public static class MetadataKey {
        private final String ffmpegKey;
        private final String systemKey;

        public MetadataKey(String ffmpegKey, String systemKey) {
            this.ffmpegKey = ffmpegKey;
            this.systemKey = systemKey;
        }

        public String getFfmpegKey() {
            return ffmpegKey;
        }

        public String getSystemKey() {
            return systemKey;
        }
    }
}
