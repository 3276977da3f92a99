/*
 * Holds the member screen's single FrameLayout for subclasses; the constructor passes the
 * component, root and observed-field count to ViewDataBinding and stores the view.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
