/*
 * Declares the single ImageView field imageCreateButton, filled by the implementation from the
 * inflated layout.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCreateNewGroupBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageCreateButton;

  protected LayoutCreateNewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCreateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCreateButton = imageCreateButton;
  }
}
