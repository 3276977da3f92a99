/*
 * Keeps a typed reference to the one text view of an empty fragment layout, stored after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  public FragmentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
