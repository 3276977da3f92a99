/*
 * Base binding that exposes three ImageViews of one layout as itemAddImage, itemGridImage and
 * videoPauseBtn, each assigned once by the subclass constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGrideBinding extends ViewDataBinding {

  @NonNull
  public final ImageView itemAddImage;

  @NonNull
  public final ImageView itemGridImage;

  @NonNull
  public final ImageView videoPauseBtn;

  protected ItemGrideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemAddImage, ImageView itemGridImage, ImageView videoPauseBtn) {
    // A count of 0 from the subclass means no observed fields are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddImage = itemAddImage;
    this.itemGridImage = itemGridImage;
    this.videoPauseBtn = videoPauseBtn;
  }
}
