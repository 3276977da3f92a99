/*
 * Stores final references to a comment tip item's loading layout and its text, exposed as
 * layoutLoadingTip and textUnfoldTip. The constructor registers the root with ViewDataBinding
 * before assigning either.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUnfoldCommentTipBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutLoadingTip;

  @NonNull
  public final TextView textUnfoldTip;

  protected ItemUnfoldCommentTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutLoadingTip, TextView textUnfoldTip) {
    // _localFieldCount is passed through to ViewDataBinding as the number of observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoadingTip = layoutLoadingTip;
    this.textUnfoldTip = textUnfoldTip;
  }
}
