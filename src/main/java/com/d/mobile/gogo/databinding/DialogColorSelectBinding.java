/*
 * Holds an image view, a text view and two linear layouts for the color select dialog layout as
 * final non-null fields. The constructor forwards the component, the root and the observed-field
 * count to ViewDataBinding and then stores the four views, so subclasses must supply them in this
 * parameter order.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogColorSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  public DialogColorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView textView,
      LinearLayout firstLayout,
      LinearLayout secondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }
}
