/*
 * Base binding for a layout that exposes no child views; it only forwards the component, root and
 * field count.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscordSortBinding extends ViewDataBinding {

  protected ItemDiscordSortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
