package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChannelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutHostFragment;

  public ActivityChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHostFragment = layoutHostFragment;
  }
}
