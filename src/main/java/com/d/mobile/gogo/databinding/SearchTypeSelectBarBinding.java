/*
 * Exposes typed, final references to two ImageViews of the search type bar, stored once by the
 * protected constructor that a concrete subclass calls.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchTypeSelectBarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageJpgSelect;

  @NonNull
  public final ImageView imageVideoSelect;

  protected SearchTypeSelectBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageJpgSelect, ImageView imageVideoSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageJpgSelect = imageJpgSelect;
    this.imageVideoSelect = imageVideoSelect;
  }
}
