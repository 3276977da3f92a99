/*
 * Exposes typed, final references to two views of the recent-search container, a DragFlowLayout
 * and an ImageView, stored once through the protected constructor that a concrete subclass calls.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

public abstract class LayoutRecentSearchContainerBinding extends ViewDataBinding {

  @NonNull
  public final DragFlowLayout dragFlow;

  @NonNull
  public final ImageView imageClearRecentSearch;

  protected LayoutRecentSearchContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DragFlowLayout dragFlow, ImageView imageClearRecentSearch) {
    // _localFieldCount is how many observable fields the binding watches; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dragFlow = dragFlow;
    this.imageClearRecentSearch = imageClearRecentSearch;
  }
}
