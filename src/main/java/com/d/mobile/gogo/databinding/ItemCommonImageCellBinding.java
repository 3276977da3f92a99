/*
 * Base binding for a layout exposing six views: a RadiusContainer, an ImageView, two Spaces, a
 * FrameLayout and a plain View. The constructor stores each argument in a final field in parameter
 * order. The subclass must therefore pass the two Space views in the order itemSpaceLeft, then
 * itemSpaceLine.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class ItemCommonImageCellBinding extends ViewDataBinding {

  @NonNull
  public final RadiusContainer container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Space itemSpaceLeft;

  @NonNull
  public final Space itemSpaceLine;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Declared as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewRing;

  protected ItemCommonImageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusContainer container, ImageView image, Space itemSpaceLeft, Space itemSpaceLine,
      FrameLayout layoutContainer, View viewRing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.itemSpaceLeft = itemSpaceLeft;
    this.itemSpaceLine = itemSpaceLine;
    this.layoutContainer = layoutContainer;
    this.viewRing = viewRing;
  }
}
