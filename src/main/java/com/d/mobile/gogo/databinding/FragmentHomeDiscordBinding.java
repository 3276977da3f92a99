/*
 * Base binding for a layout that exposes a single CustomViewPager, stored once by the constructor
 * that the concrete subclass calls with the view it found.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.widget.CustomViewPager;

public abstract class FragmentHomeDiscordBinding extends ViewDataBinding {

  @NonNull
  public final CustomViewPager viewPager;

  protected FragmentHomeDiscordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
