/*
 * Holds final references to a title item's text and two images, exposed as textTitle, imageAdd and
 * imageMore. A subclass supplies them, and the constructor registers the root with ViewDataBinding
 * first.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleWithOperateBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final TextView textTitle;

  protected ItemTitleWithOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAdd, ImageView imageMore, TextView textTitle) {
    // The base class receives the root before any field is set, so no field is in use during that
    // call.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAdd = imageAdd;
    this.imageMore = imageMore;
    this.textTitle = textTitle;
  }
}
