/*
 * Gives typed access to the main screen's two views, a content container frame and a tab layout.
 * Both are set once by the subclass constructor and never changed.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CommonTabLayout tabLayout;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer,
      CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.tabLayout = tabLayout;
  }
}
