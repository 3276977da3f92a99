/*
 * Keeps typed references to the five views of an empty-state layout (an icon, a container, a
 * button-like text, a tip text and a title text) so the code showing the empty state can fill them
 * directly; the constructor passes the binding component, root and local field count to
 * ViewDataBinding before storing each view.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconNoComment;

  @NonNull
  public final LinearLayout layoutWholeContainer;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTitle;

  public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconNoComment,
      LinearLayout layoutWholeContainer,
      TextView textButton,
      TextView textTip,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconNoComment = iconNoComment;
    this.layoutWholeContainer = layoutWholeContainer;
    this.textButton = textButton;
    this.textTip = textTip;
    this.textTitle = textTitle;
  }
}
