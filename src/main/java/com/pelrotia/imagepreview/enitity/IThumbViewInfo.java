package com.pelrotia.imagepreview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * One entry of the image preview: its id, the image url, the thumbnail's on-screen bounds and, for a
 * video, the video url.
 */
public interface IThumbViewInfo extends Parcelable {

    Rect getBounds();

    String getId();

    String getUrl();

    @Nullable
    String getVideoUrl();
}
