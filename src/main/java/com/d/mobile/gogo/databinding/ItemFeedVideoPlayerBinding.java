/*
 * Base binding for a video item layout that exposes eight views as public final fields: a
 * FeedDetailVideoPlayer, three ImageViews, two TextViews, a RelativeLayout and a FrameLayout. The
 * subclass constructor supplies every one of them in parameter order, and after that the fields
 * never change.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.tools.video.FeedDetailVideoPlayer;

public abstract class ItemFeedVideoPlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView currentDuration;

  @NonNull
  public final RelativeLayout likeAnimationLayout;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final FrameLayout previewFrameLayout;

  @NonNull
  public final TextView totalDuration;

  /**
   * This field has the FeedDetailVideoPlayer type, so the subclass cast fails unless the layout
   * inflates exactly that class or a subclass of it.
   */
  @NonNull
  public final FeedDetailVideoPlayer videoPlayer;

  @NonNull
  public final ImageView videoView;

  protected ItemFeedVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView currentDuration, RelativeLayout likeAnimationLayout,
      ImageView pauseButton, FrameLayout previewFrameLayout, TextView totalDuration,
      FeedDetailVideoPlayer videoPlayer, ImageView videoView) {
    // The observed-field count comes from the subclass and sizes the base class's observer table.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.currentDuration = currentDuration;
    this.likeAnimationLayout = likeAnimationLayout;
    this.pauseButton = pauseButton;
    this.previewFrameLayout = previewFrameLayout;
    this.totalDuration = totalDuration;
    this.videoPlayer = videoPlayer;
    this.videoView = videoView;
  }
}
