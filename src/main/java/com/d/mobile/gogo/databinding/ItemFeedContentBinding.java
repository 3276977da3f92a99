/*
 * Base binding that exposes one LinearLayoutCompat as contentLayout, set once by the subclass
 * constructor, so callers can reach the view through the field without an id lookup.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFeedContentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat contentLayout;

  protected ItemFeedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
