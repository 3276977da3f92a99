/*
 * Base binding for the normal preference item. It stores five views (two ImageViews, two TextViews
 * and a plain View), each passed in by a subclass constructor and kept final, so they stay fixed
 * for the binding's life.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPreferenceNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView rightIconView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewSummary;

  /**
   * Takes the views in this parameter order, which subclasses must follow when passing their
   * mapped slots.
   */
  public ItemPreferenceNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      ImageView rightIconView,
      TextView summaryView,
      TextView titleView,
      View viewSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rightIconView = rightIconView;
    this.summaryView = summaryView;
    this.titleView = titleView;
    this.viewSummary = viewSummary;
  }
}
