/*
 * Preview item for an image or a video: holds an id, a display url, the on-screen bounds of its
 * thumbnail and, for videos, a separate video url. The constructor that takes a video url marks
 * the item as VIDEO, the other as PICTURE. It is sent between components as a Parcelable, writing
 * the fields in a fixed order and reading them back in that same order.
 */
package com.d.mobile.gogo.tools.preview.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.tools.media.MediaType;
import com.pelrotia.imagepreview.enitity.IThumbViewInfo;
import com.pelrotia.zhiqiu.common.utils.RR;

public class PhotoPreviewBean implements IThumbViewInfo {

    private String id;
    private String url;
    private Rect bounds;
    private MediaType mediaType;
    private String videoUrl;

    /**
     * Image items leave videoUrl unset.
     */
    public PhotoPreviewBean(String id, String url, Rect bounds) {
        this.id = id;
        this.url = url;
        this.bounds = bounds;
        mediaType = MediaType.PICTURE;
    }

    public PhotoPreviewBean(String id, String url, String videoUrl, Rect bounds) {
        this.id = id;
        this.url = url;
        this.videoUrl = videoUrl;
        this.bounds = bounds;
        mediaType = MediaType.VIDEO;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getId() {
        // Getters pass values through RR.toStringOrEmpty instead of returning the raw
        // fields.
        return RR.toStringOrEmpty(id);
    }

    @Override
    public String getUrl() {
        return RR.toStringOrEmpty(url);
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return RR.toStringOrEmpty(videoUrl);
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Lets a caller change the media type that the constructor picked.
     */
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The media type is written by enum name; the read side must keep this exact order of id, url,
     * bounds, video url, type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeParcelable(this.bounds, flags);
        dest.writeString(videoUrl);
        dest.writeString(mediaType.name());
    }

    /**
     * Reads fields in write order; Rect's class loader is needed to rebuild the bounds, and the
     * type string is turned back into the enum with valueOf.
     */
    public PhotoPreviewBean(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.bounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
        this.mediaType = MediaType.valueOf(in.readString());
    }

    public static final Parcelable.Creator<PhotoPreviewBean> CREATOR = new Parcelable.Creator<PhotoPreviewBean>() {
        @Override
        public PhotoPreviewBean createFromParcel(Parcel source) {
            return new PhotoPreviewBean(source);
        }

        @Override
        public PhotoPreviewBean[] newArray(int size) {
            return new PhotoPreviewBean[size];
        }
    };
}
