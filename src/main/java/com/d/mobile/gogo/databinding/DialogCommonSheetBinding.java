/*
 * Holds typed references to the four views of the common sheet dialog, so callers reach them
 * without lookups. The constructor only stores each argument. rootLayout is last in field order
 * but first among the view parameters, so subclasses must pass it first.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class DialogCommonSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LargerSizeTextView textCancelButton;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout rootLayout;

  public DialogCommonSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout layoutItem, LargerSizeTextView textCancelButton,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutItem = layoutItem;
    this.textCancelButton = textCancelButton;
    this.viewLine = viewLine;
  }
}
