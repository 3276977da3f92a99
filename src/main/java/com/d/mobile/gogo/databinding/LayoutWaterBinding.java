/*
 * An abstract binding for a layout with no id-referenced views; it only forwards the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutWaterBinding extends ViewDataBinding {

  protected LayoutWaterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
