/*
 * Keeps one final reference, textTip, to a chat tip item's text. The constructor registers the
 * root with ViewDataBinding before storing it.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTipChatViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView textTip;

  protected ItemTipChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTip = textTip;
  }
}
