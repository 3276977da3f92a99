/*
 * Declares the two typed view fields, an ImageView and a LargerSizeTextView, that the
 * implementation fills from the inflated layout, and passes the binding component, root and local
 * field count up to ViewDataBinding.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class JoinChannelOptionalItemsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LargerSizeTextView text;

  protected JoinChannelOptionalItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LargerSizeTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }
}
