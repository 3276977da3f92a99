/*
 * Holds typed references to the avatar crop screen's views: two TextViews, a UCropView that hosts
 * the cropping UI, and a RelativeLayout container. The constructor passes the binding component,
 * root and local field count up to ViewDataBinding and then stores the views in final fields.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityAvatarCropBinding extends ViewDataBinding {

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * The implementing class must pass its mapped views in exactly this order, with matching types.
   */
  public ActivityAvatarCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, TextView rightText, RelativeLayout titleLayout, UCropView cropView,
      FrameLayout contentLayout, RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.cropView = cropView;
    this.containerLayout = containerLayout;
  }
}
