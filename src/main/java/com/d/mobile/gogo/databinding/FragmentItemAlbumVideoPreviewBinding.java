/*
 * Exposes the cover image and player view of a video preview layout as final fields, filled once
 * by the subclass constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.tools.video.FeedDetailVideoPlayer;

public abstract class FragmentItemAlbumVideoPreviewBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Holds the view with id image_video_cover, from slot 1.
     */
    @NonNull
    public final android.widget.ImageView coverImage;
    /**
     * Holds the view with id item_feed_video, from slot 2.
     */
    @NonNull
    public final FeedDetailVideoPlayer videoPlayer;

    public FragmentItemAlbumVideoPreviewBinding(
       Object _bindingComponent,
       View _root,
       int _localFieldCount,
         android.widget.ImageView coverImage,
         FeedDetailVideoPlayer videoPlayer
     ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.coverImage = coverImage;
         this.videoPlayer = videoPlayer;
    }




}
