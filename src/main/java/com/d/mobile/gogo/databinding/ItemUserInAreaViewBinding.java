/*
 * Keeps final references to four views of a user list item: a more image, name and tip texts, and
 * a plain View exposed as viewDriverLine. The constructor registers the root with ViewDataBinding
 * first and then assigns each field once.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserInAreaViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTip;

  /**
   * Typed as a plain View, so only base View operations such as visibility are reachable without a
   * cast.
   */
  @NonNull
  public final View viewDriverLine;

  protected ItemUserInAreaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMore, TextView textName, TextView textTip, View viewDriverLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMore = imageMore;
    this.textName = textName;
    this.textTip = textTip;
    this.viewDriverLine = viewDriverLine;
  }
}
