/*
 * Keeps direct, final references to the four views of one album item, so callers need no view
 * lookups. A subclass finds the views in the inflated tree and passes them to the constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImChatAlbumViewBinding extends ViewDataBinding {

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView normalSelectBox;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final TextView videoDuration;

  protected ItemImChatAlbumViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View maskView, ImageView normalSelectBox, ImageView pictureImage, TextView videoDuration) {
    // The root and binding component go to ViewDataBinding first; each view field is then assigned
    // once and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.maskView = maskView;
    this.normalSelectBox = normalSelectBox;
    this.pictureImage = pictureImage;
    this.videoDuration = videoDuration;
  }
}
