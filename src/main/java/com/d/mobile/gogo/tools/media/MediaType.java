/*
 * Maps media kinds to a typical Matisse MimeType and a file extension, and finds the kind for a
 * given extension or mime type string. Each constant overrides the two abstract getters. The two
 * static lookups fall back to NONE when nothing matches.
 */
package com.d.mobile.gogo.tools.media;

import com.zhihu.matisse.MimeType;

public enum MediaType {

    /**
     * 未定义
     */
    NONE{
        @Override
        public MimeType getTypicalMimeType() {
            return MimeType.NONE;
        }

        @Override
        public String getExt() {
            return "";
        }
    },

    /**
     * 视频
     */
    VIDEO{
        @Override
        public MimeType getTypicalMimeType() {
            return MimeType.MP4;
        }

        @Override
        public String getExt() {
            return "mp4";
        }
    },

    /**
     * 图片
     */
    PICTURE{
        @Override
        public MimeType getTypicalMimeType() {
            return MimeType.JPEG;
        }

        @Override
        public String getExt() {
            return "jpg";
        }
    },

    /**
     * gif动图
     */
    GIF{
        @Override
        public MimeType getTypicalMimeType() {
            return MimeType.GIF;
        }

        @Override
        public String getExt() {
            return "gif";
        }
    },

    /**
     * 音频
     */
    AUDIO{
        @Override
        public MimeType getTypicalMimeType() {
            return MimeType.MPEG;
        }

        @Override
        public String getExt() {
            return "mp3";
        }
    };

    public abstract MimeType getTypicalMimeType();

    public abstract String getExt();

    /**
     * Scans the constants in declaration order and returns the first whose extension equals ext.
     * The match is exact and case-sensitive, so "JPG" or "jpeg" gives NONE, as does null.
     */
    public static MediaType getTypeByExt(String ext) {
        for (MediaType mediaType : MediaType.values()) {
            if (mediaType.getExt().equals(ext)) {
                return mediaType;
            }
        }
        return NONE;
    }

    /**
     * Only VIDEO, GIF, PICTURE or NONE can come back, never AUDIO. The GIF test runs before the
     * general image test; swapping them would let isImage claim any mime type that both tests
     * accept.
     */
    public static MediaType getTypeByMimeType(String mimeType) {
        if (MimeType.isVideo(mimeType)) {
            return VIDEO;
        } else if (MimeType.isGif(mimeType)) {
            return GIF;
        } else if (MimeType.isImage(mimeType)) {
            return PICTURE;
        }
        return NONE;
    }
}
