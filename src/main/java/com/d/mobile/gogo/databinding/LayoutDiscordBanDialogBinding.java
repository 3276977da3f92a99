/*
 * Declares three TextView fields for the dialog layout, cancelText, textBan30Day and textBan7Day,
 * which the implementation fills from the inflated view tree.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDiscordBanDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView textBan30Day;

  @NonNull
  public final TextView textBan7Day;

  /**
   * The view parameters arrive in the order cancel, 30-day and 7-day text, which is how the
   * implementation passes its slots.
   */
  protected LayoutDiscordBanDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelText, TextView textBan30Day, TextView textBan7Day) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.textBan30Day = textBan30Day;
    this.textBan7Day = textBan7Day;
  }
}
