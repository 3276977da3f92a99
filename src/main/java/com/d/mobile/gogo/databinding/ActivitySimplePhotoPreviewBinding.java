/*
 * Holds the photo preview layout's ViewPager as a non-null field, set once by the constructor
 * after the base class has stored the component, the root and the count of observed fields.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivitySimplePhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  public ActivitySimplePhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
