/*
 * Declares the profile edit screen's views that callers reach: the root LinearLayout, the avatar
 * image, the info layout and the title bar. The constructor forwards the base arguments and stores
 * these four references.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * Arguments arrive in the order the subclass passes its slots: 0, 2, 3, 4 and then 1 for the
   * title bar.
   */
  public ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView avatarImage, ImageView imageEdit,
      LinearLayout infoLayout, SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.titleBar = titleBar;
  }
}
