/*
 * Keeps typed references to the title and subtitle text views of a preference row, stored after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ItemPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
