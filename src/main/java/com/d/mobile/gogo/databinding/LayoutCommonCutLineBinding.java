/*
 * Declares the single View field commonLine that the implementation fills from the inflated
 * layout, and hands the remaining arguments to ViewDataBinding.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCommonCutLineBinding extends ViewDataBinding {

  @NonNull
  public final View commonLine;

  protected LayoutCommonCutLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonLine = commonLine;
  }
}
