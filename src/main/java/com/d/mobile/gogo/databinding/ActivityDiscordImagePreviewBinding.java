/*
 * Holds an ImageView, a TextView and a simple title bar as final references. A concrete subclass
 * finds them in the inflated layout and sets them once through the constructor; nothing here is
 * observed.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivityDiscordImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * Arguments come in field order, not slot order.
   */
  public ActivityDiscordImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView textView,
      SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.titleBar = titleBar;
  }
}
