package com.pelrotia.imagepreview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One page of the image preview: its image, the on-screen bounds of the thumbnail it was opened
 * from, and a video url when the image is a video's cover.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getId();

    String getVideoUrl();
}
